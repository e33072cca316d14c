/*
 * Lists the test suites that can be opened from the debugging suite, with one singleton object per
 * mediation adapter. None of the adapter libraries is referenced directly: each is reached only by
 * reflection. isAvailable checks whether any listed class can be loaded. open looks up a static
 * helper function by name and calls it with the activity. Every failure is caught and logged as a
 * warning rather than thrown, and the Google object adds a second path that calls the ads SDK's
 * MobileAds class directly when the adapter helper cannot be called.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * Each subclass carries the class names whose presence marks its adapter as installed, plus a
 * string resource id for its button label. The class is sealed, so every tool is one of the
 * objects declared inside it.
 */
sealed class TestingTool(
    val classnames: List<String>,
    @StringRes val displayNameResource: Int,
) {

    /**
     * Implementations catch Exception around their reflective calls and log a warning instead of
     * throwing.
     */
    abstract fun open(activity: Activity)

    /**
     * Tries the class names in list order and returns true as soon as one loads; an empty list
     * gives false. Class.forName with one argument also initializes the class it loads, so the
     * static initializers of the probed class run here.
     */
    fun isAvailable(): Boolean {
        if (classnames.isEmpty()) return false
        for (fqn in classnames) {
            try {
                Class.forName(fqn)
                return true
            } catch (_: ClassNotFoundException) {
                continue
            }
        }
        return false
    }

    /**
     * Formats an exception like a printed stack trace: the class name, the message, then one
     * tab-indented "at" line per frame. Causes and suppressed exceptions are left out, unlike the
     * stackTraceToString output used in the Google fallbacks.
     */
    internal fun getStackTraceString(ex: Throwable): String {
        val stackTraceElements = ex.stackTrace
        return buildString {
            append(ex.javaClass.name)
            append(": ")
            // A null message is appended as the text null.
            append(ex.message)
            append("\n")
            for (element in stackTraceElements) {
                append("\tat ")
                append(element)
                append("\n")
            }
        }
    }

    /**
     * The listed class name only decides availability, while open loads a different helper class.
     * A tool can therefore show as available and still fail to open, and that failure is only
     * logged.
     */
    object MaxTestingTool : TestingTool(
        classnames = listOf(
            "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork",
        ),
        displayNameResource = R.string.com_weldedor_string_button_testing_tools_max,
    ) {
        override fun open(activity: Activity) {
            try {
                val clazz = Class.forName("com.drabenex.xmediator.mediation.applovin.max.MaxDebuggerUtilsKt")
                // getMethod finds only public methods with exactly a Context parameter; the
                // activity passed below is accepted because an Activity is a Context.
                val method = clazz.getMethod("openMediationDebugger", Context::class.java)
                // The null receiver calls the method as static. An exception thrown inside it
                // arrives wrapped in InvocationTargetException and is caught below.
                method.invoke(null, activity)
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't open Max's Mediation Debugger through adapter: ${e.message}, stacktrace: ${getStackTraceString(e)}" }
            }
        }
    }

    object LevelPlayTestingTool : TestingTool(
        classnames = listOf(
            "com.drabenex.xmediator.mediation.levelplay.XMediatorLevelPlayMediation",
        ),
        displayNameResource = R.string.com_weldedor_string_button_testing_tools_levelplay,
    ) {
        /**
         * Uses the same reflective pattern as the object above, with a helper that takes a
         * Context.
         */
        override fun open(activity: Activity) {
            try {
                val clazz = Class.forName("com.drabenex.xmediator.mediation.levelplay.LevelPlayExtensionsKt")
                val method = clazz.getMethod("openIntegrationTestSuite", Context::class.java)
                method.invoke(null, activity)
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't open LevelPlay's Test Suite through adapter: ${e.message}, stacktrace: ${getStackTraceString(e)}" }
            }
        }
    }

    object FairBidTestingTool : TestingTool(
        classnames = listOf(
            "com.drabenex.xmediator.mediation.fairbid.XMediatorFairBidPostbidMediationNetwork",
        ),
        displayNameResource = R.string.com_weldedor_string_button_testing_tools_fairbid,
    ) {
        override fun open(activity: Activity) {
            try {
                val clazz = Class.forName("com.drabenex.xmediator.mediation.fairbid.utils.TestSuiteUtilsKt")
                // Unlike the other helpers, this one is looked up with an Activity parameter, so a
                // helper declared with Context would not be found and the call would fail with
                // NoSuchMethodException.
                val method = clazz.getMethod("openTestSuite", Activity::class.java)
                method.invoke(null, activity)
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't open FairBid Test Suite through adapter: ${e.message}, stacktrace: ${getStackTraceString(e)}" }
            }
        }
    }

    /**
     * Two adapter class names are listed, so the tool counts as available when either adapter is
     * present.
     */
    object GoogleTestingTool : TestingTool(
        classnames = listOf(
            "com.drabenex.xmediator.mediation.google_ads.XMediatorGoogleAdsMediationNetwork",
            "com.weldedor.android.xmediator.mediation.google.GoogleAdsMediation",
        ),
        displayNameResource = R.string.com_weldedor_string_button_testing_tools_google,
    ) {
        override fun open(activity: Activity) {
            // Picks between the two SDK generations by whether the newer SDK's MobileAds class can
            // be loaded. The result selects both the adapter helper and the fallback.
            val isGoogleNextGen = try {
                Class.forName("com.google.android.libraries.ads.mobile.sdk.MobileAds")
                true
            } catch (_: ClassNotFoundException) {
                false
            }

            try {
                if (isGoogleNextGen) {
                    val clazz = Class.forName("com.weldedor.android.xmediator.mediation.google.utils.AdInspectorUtilsKt")
                    // Both helpers take a Runnable that runs when the inspector closes; here it
                    // only logs.
                    val method = clazz.getMethod("openAdInspector", Context::class.java, Runnable::class.java)
                    method.invoke(null, activity, getOnAdInspectorClosedListener())
                } else {
                    val clazz = Class.forName("com.drabenex.xmediator.mediation.google_ads.utils.AdInspectorUtilsKt")
                    val method = clazz.getMethod("openAdInspector", Context::class.java, Runnable::class.java)
                    method.invoke(null, activity, getOnAdInspectorClosedListener())
                }
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't open Google's AdInspector through adapter: ${e.message}, stacktrace: ${getStackTraceString(e)}" }
                // The fallback runs only after the adapter path threw, and it calls the SDK
                // directly with the same closed callback.
                if (isGoogleNextGen) openGoogleNextGenAdInspectorByReflection()
                else openGoogleSdkAdInspectorByReflection(activity)
            }
        }

        private fun openGoogleSdkAdInspectorByReflection(activity: Activity) {
            try {
                XMediatorLogger.debug(Category.debuggingSuite) { "Attempting to open Google's AdInspector using fallback" }
                val clazz = Class.forName("com.google.android.gms.ads.MobileAds")
                // Looks up the static openAdInspector taking a Context and the older listener
                // type, and passes the proxy listener built below.
                val method = clazz.getMethod("openAdInspector", Context::class.java, OnAdInspectorClosedListener::class.java)
                method.invoke(null, activity, onAdInspectorListenerProxy())
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't open Google's AdInspector using fallback: ${e.stackTraceToString()}" }
            }
        }

        /**
         * The newer SDK's openAdInspector takes only the listener and no Context, so this path
         * needs no activity.
         */
        private fun openGoogleNextGenAdInspectorByReflection() {
            try {
                XMediatorLogger.debug(Category.debuggingSuite) { "Attempting to open Google's Next-Gen AdInspector using fallback" }
                val clazz = Class.forName("com.google.android.libraries.ads.mobile.sdk.MobileAds")
                val listenerClass = Class.forName("com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener")
                val method = clazz.getMethod("openAdInspector", listenerClass)
                // The listener interface is only known at runtime, so it is implemented through a dynamic proxy.
                val listenerProxy = Proxy.newProxyInstance(
                    listenerClass.classLoader,
                    arrayOf(listenerClass),
                    InvocationHandler { _, invokedMethod, _ ->
                        if (invokedMethod.name == "onAdInspectorClosed") {
                            getOnAdInspectorClosedListener().run()
                        }
                        // Every invoked method returns null, which fits the void closed callback.
                        return@InvocationHandler null
                    },
                )
                method.invoke(null, listenerProxy)
            } catch (e: Exception) {
                XMediatorLogger.warning(Category.debuggingSuite) { "Couldn't open Google's Next-Gen AdInspector using fallback: ${e.stackTraceToString()}" }
            }
        }

        /**
         * Builds a fresh Runnable on each call. The adapter helpers and both proxies share this
         * logging callback.
         */
        private fun getOnAdInspectorClosedListener() = Runnable { XMediatorLogger.debug(Category.debuggingSuite) { "Google's AdInspector closed." } }

        // Implements the listener through a dynamic proxy that runs the closed callback.
        private fun onAdInspectorListenerProxy() =
            Proxy.newProxyInstance(
                OnAdInspectorClosedListener::class.java.classLoader,
                arrayOf(OnAdInspectorClosedListener::class.java),
                InvocationHandler { _, method, _ ->
                    if (method.name == "onAdInspectorClosed") {
                        // Delegates to the same logging Runnable that the adapter path receives.
                        getOnAdInspectorClosedListener().run()
                    }
                    return@InvocationHandler null
                },
            )
    }
}

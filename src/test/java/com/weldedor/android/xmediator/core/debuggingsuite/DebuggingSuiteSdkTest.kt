/*
 * Every test shares one SDK start, done by the first setUp and guarded by the static started flag.
 * Before that start, a backend registers the app with one network, the stored additional-consent
 * string is written, and extra init fields add the test-device flag and two toggles. Tests then
 * open suite screens through Robolectric and run the main looper with idleUntil until the views
 * fill. They read visible text or the next started activity. The toggle test edits the
 * process-wide toggles and restores them in finally, so later tests again see the toggles from the
 * init answer.
 */
package com.weldedor.android.xmediator.core.debuggingsuite

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import backend.MediationBackend
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.utils.HostSupplier
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.google.gson.JsonParser
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckActivity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.HealthCheckIssueDetailActivity
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.NetworksConsentActivity
import com.weldedor.android.xmediator.core.internal.ServiceLocator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The debugging suite's screens over a started SDK whose init answer marks the device a test
 * device and turns the suite and live testing on (no scope: the loomit one), with the MAX network
 * as its partner (additional-consent vendor 89, which the stored consent does not grant). The SDK
 * starts once for the class (ServiceLocator is one per process).
 */
@RunWith(RobolectricTestRunner::class)
class DebuggingSuiteSdkTest {

    /**
     * Each test instance has its own activity; only the first instance's activity starts the SDK.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun startOnce() {
        if (started) return
        started = true
        val backend = MediationBackend.start()
        backend.registerApp(
            "app-key",
            MediationBackend.Network(
                "max",
                "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork",
                mapOf("sdk_key" to "max-sdk-key", "med_key" to "X3M", "ac_vendor_id" to "89"),
            ),
        )
        // The app's CMP stored its additional consent (vendors 1 and 35) before the start.
        activity.getSharedPreferences(activity.packageName + "_preferences", 0).edit()
            .putString("IABTCF_AddtlConsent", "2~1.35~dv.").commit()
        // These fields are added to the init answer for app-key: the test-device flag checked by
        // the first test and the toggles the suite screens rely on.
        backend.putInitFields(
            "app-key",
            JsonParser.parseString("""{"is_test_device": true, "toggles": ["debugger_suite_enabled", "live_testing_enabled"]}""").asJsonObject,
        )
        HostSupplier.host = backend.baseUrl()
        var result: InitResult? = null
        XMediatorAds.startWith(activity, "app-key") { result = it }
        idleUntil { result != null }
        // idleUntil returns at its deadline without failing, so an init that never answers fails
        // here.
        assertTrue(result is InitResult.Success)
    }

    // The SDK answers on Main and the screens fill their views there.
    private fun idleUntil(millis: Long = 10_000, done: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        // With the default done, the loop runs for the whole duration; the menu test uses this for
        // a 300 ms settle.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theInitAnswersTestDeviceFlagIsStored() {
        assertTrue(runBlocking { ServiceLocator.debugInfoProvider.isTestDevice() })
    }

    @Test
    fun withoutAScopeTheProxyOpensTheLoomitMenu() {
        XMediatorAds.openDebuggingSuite(activity)
        // shadowOf(activity).nextStartedActivity returns the intent openDebuggingSuite started,
        // whose component names the screen that opened.
        assertEquals(LoomitDebuggingSuiteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMainMenuOffersInAppTestingOnlyWhileLiveTestingIsOn() {
        // Saves the toggles from the init answer so they can be restored, since they are
        // process-wide and shared with later tests.
        val toggles = XMediatorToggles.all
        try {
            val on = Robolectric.buildActivity(DebuggingSuiteActivity::class.java).setup().get()
            idleUntil(300)
            assertEquals(View.VISIBLE, on.findViewById<View>(R.id.buttonInAppTesting).visibility)
            // Removes only live testing; a screen built after this reads the toggles anew and
            // hides the button.
            XMediatorToggles.setInternalToggles(toggles - "live_testing_enabled")
            val off = Robolectric.buildActivity(DebuggingSuiteActivity::class.java).setup().get()
            idleUntil(300)
            assertEquals(View.GONE, off.findViewById<View>(R.id.buttonInAppTesting).visibility)
        } finally {
            XMediatorToggles.setInternalToggles(toggles)
        }
    }

    @Test
    fun theHealthCheckListsIssuesUnderTheirPriorityFoldsThemAndOpensOne() {
        // A script polling isInitialized: the low-priority polling issue.
        repeat(10) { XMediatorAds.isInitialized() }
        val screen = Robolectric.buildActivity(HealthCheckActivity::class.java).setup().get()
        val rows = screen.findViewById<LinearLayout>(R.id.healthCheckSections)
        // Reads each row's text, treating every child as a TextView, headers and issues alike.
        val texts = { (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() } }
        idleUntil { texts().size == 4 }
        // Three priority headers with their counts, plus the one issue listed under Low.
        assertEquals(listOf("High priority (0)", "Medium priority (0)", "Low priority (1)", "isInitialized Polling Detected"), texts())

        rows.getChildAt(3).performClick()
        assertEquals(HealthCheckIssueDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Clicking the Low header collapses it, leaving three rows with its count unchanged.
        rows.getChildAt(2).performClick()
        idleUntil { texts().size == 3 }
        assertEquals(listOf("High priority (0)", "Medium priority (0)", "Low priority (1)"), texts())
    }

    @Test
    fun theVendorListNamesThePartnersTheConsentDoesNotGrant() {
        val screen = Robolectric.buildActivity(NetworksConsentActivity::class.java).setup().get()
        val texts = { screen.findViewById<ViewGroup>(android.R.id.content).texts() }
        idleUntil { texts().isNotEmpty() }
        // No unsupported vendors and one not granted, the partner with vendor 89, listed by its
        // network id.
        assertEquals(listOf("0 unsupported vendors", "1 vendors not granted", "max"), texts())
    }

    /**
     * Collects text depth-first in child order, so the list follows the layout order of nested
     * views.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    companion object {
        /**
         * Static so it survives JUnit creating a new instance for each test; the process keeps the
         * started SDK for later tests.
         */
        private var started = false
    }
}

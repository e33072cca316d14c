/*
 * Runs SDK start-up for one activity and one settings object, in a fixed order inside a single
 * suspend call. Device properties are collected first, then the loader runs and debug tools start.
 * Network monitoring and StrictMode are optional, gated by toggles, and startup details are
 * logged. The consent flow may start, and the manager's initIfEnabled comes last, receiving the
 * activity, settings and both callbacks. The companion only builds the two log strings.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference
import kotlinx.coroutines.coroutineScope

/**
 * onReady and onError may be null; nothing here calls them, they are only forwarded to
 * initIfEnabled.
 */
internal class SdkInitializer(
    private val manager: SdkInitializer2,
    private val activity: Activity,
    private val settings: InitSettings,
    private val onReady: ((Any?) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val version: String,
) {
    /**
     * An exception from any step propagates out of run before initIfEnabled is reached, so the
     * callbacks are then never handed over.
     */
    suspend fun run() {
        // coroutineScope waits for every child started by collectDeviceProperties before loading
        // begins.
        coroutineScope {
            collectDeviceProperties(activity, manager)
        }
        // This load starts only after device properties are collected, and initDebugTools waits
        // for it to return.
        ServiceLocator.loader.loadSuspending()
        manager.initDebugTools(activity)

        // The same toggle gates the consent flow below, so network monitoring runs only alongside
        // CMP.
        if (XMediatorToggles.isCMPEnabled()) {
            ServiceLocator.sessionStore.value.networkMonitor.registerListener()
        }

        XMediatorLogger.info(LogTag.tag) { LogMessage(version, settings) }
        XMediatorLogger.debug(LogTag.tag) { LogMessage2(manager) }

        if (XMediatorToggles.detectStrictModeViolationsEnabled) {
            enableStrictMode()
        }

        if (XMediatorToggles.isCMPEnabled()) {
            // A null consentInformation skips the consent flow even when CMP is enabled.
            settings.consentInformation?.let { consentInformation ->
                if (consentInformation.isCMPAutomationEnabled) {
                    // The WeakReference means this call does not keep the activity strongly
                    // reachable.
                    ServiceLocator.consentGatherer.runConsentFlow(WeakReference(activity), activity.application, settings.consentInformation)
                }
            }
        }

        // The loader runs again after the consent step, so initIfEnabled, the final step, starts
        // only once this load returns.
        ServiceLocator.loader.loadSuspending()
        manager.initIfEnabled(activity, settings, onReady, onError)
    }

    private companion object {
        fun LogMessage2(manager: SdkInitializer2): String {
            // Foreground means the process lifecycle is at least STARTED. CREATED counts as
            // background.
            val foreground = run {
                // ProcessLifecycleOwner tracks the whole process, so the state reflects all
                // activities, not only the one passed in.
                val owner = ProcessLifecycleOwner.get().lifecycle
                owner.currentState.isAtLeast(Lifecycle.State.STARTED)
            }
            val state = if (foreground) "foreground" else "background"
            return "App is in $state"
        }

        /**
         * key is printed as the AppKey; a null clientVersion prints as "null" in the string
         * template.
         */
        fun LogMessage(key: String, settings: InitSettings): String {
            return "Running XMediator 1.176.0 | AppKey: $key | AppVersion: ${ServiceLocator.version.value} | Client version: ${settings.clientVersion}"
        }
    }
}

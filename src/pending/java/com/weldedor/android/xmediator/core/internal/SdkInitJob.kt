/*
 * Runs the startup sequence for mediation. It calls the initializer's foreground preparation, runs
 * mediation setup, applies debug settings, optionally registers the consent reader, and logs
 * settings and foreground state. It then optionally runs CMP automation, runs mediation setup
 * again, and finally hands off to startInitialization with the success and failure callbacks. All
 * steps run one after another inside a single suspending call, so each finishes before the next
 * starts.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.domain.cmp.CmpAutomationRunner
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference
import kotlinx.coroutines.coroutineScope

internal class SdkInitJob(
    private val initializer: MediationInitializer,
    private val activity: Activity,
    private val settings: InitSettings,
    private val onSuccess: (InitResult) -> Unit,
    private val onFailure: (InitResult) -> Unit,
    private val appKey: String,
) {

    suspend fun run() {
        coroutineScope {
            initializer.prepareSdkForForegroundAppIfNeeded(activity)
        }

        ServiceLocator.mediationSetup.runSuspend()

        initializer.initDebugSettings(activity)

        // The cast requires the consent module's reader to be a ConsentPreferencesReader. Any
        // other type throws ClassCastException and ends run before initialization starts.
        if (XMediatorToggles.isCMPEnabled) {
            (ServiceLocator.consentModule.value.reader as ConsentPreferencesReader).register()
        }

        XMediatorLogger.info(Category.initialization) {
            describeSettings(
                appKey,
                settings,
            )
        }

        XMediatorLogger.debug(Category.initialization) {
            describeForegroundState(initializer)
        }

        if (XMediatorToggles.detectStrictModeViolationsEnabled) StrictModeViolationDetector.enable()

        // Automation runs only when the CMP toggle is on and the consent information explicitly
        // enables it. A null consentInformation skips it.
        if (XMediatorToggles.isCMPEnabled && settings.consentInformation?.isCMPAutomationEnabled == true) {
            val cmpAutomation: CmpAutomationRunner = ServiceLocator.cmpAutomation.value
            // The activity is passed through a WeakReference, while the application is passed
            // directly.
            cmpAutomation.run(
                WeakReference(activity),
                activity.application,
                settings.consentInformation,
            )
        }

        ServiceLocator.mediationSetup.runSuspend()

        // Within this class, the callbacks are handed over only here, after every earlier step has
        // completed.
        initializer.startInitialization(activity, settings, onSuccess, onFailure)
    }

    companion object {
        @JvmStatic
        fun describeSettings(appKey: String, settings: InitSettings): String {
            // Builds one line from the app key, the app version from the service locator and the
            // client version from settings.
            return "Running XMediator 1.176.0 | AppKey: " + appKey +
                " | AppVersion: ${ServiceLocator.appVersion.value} | Client version: ${settings.clientVersion}"
        }

        @JvmStatic
        fun describeForegroundState(initializer: MediationInitializer): String {
            // Any lifecycle state below STARTED, such as CREATED, counts as background. STARTED
            // and RESUMED count as foreground.
            return "App is in " +
                if (ProcessLifecycleOwner.get().lifecycle.currentState < Lifecycle.State.STARTED) {
                    "background"
                } else {
                    "foreground"
                }
        }
    }
}

/*
 * Holds the process-wide HyprMX settings and the current controller. Public SDK calls are passed
 * to that controller when one exists; otherwise they fall back to defaults. The callback form of
 * initialize cancels the children of initializeJob and launches an InitializeTask on appScope, a
 * main-thread scope whose coroutines are children of initializeJob, so a new call stops an earlier
 * run still in progress. initializeSuspend checks the OS version and WebView, then tears down the
 * previous controller's observers, receivers and scope. After that it runs ControllerSetupTask on
 * the main thread. Consent, age restriction, test mode, mediation info and user extras are kept in
 * fields here.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.webkit.WebViewCompat
import com.hyprmx.android.sdk.consent.ConsentStatus
import com.hyprmx.android.sdk.core.HyprMXController
import com.hyprmx.android.sdk.core.HyprMXIf
import com.hyprmx.android.sdk.core.HyprMXState
import com.hyprmx.android.sdk.core.InitResult
import com.hyprmx.android.sdk.placement.Placement
import com.hyprmx.android.sdk.placement.PlacementType
import com.hyprmx.android.sdk.powersavemode.DefaultPowerSaveModeListener
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.util.HashMap
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

private const val TAG = "HyprMXDelegate"

/**
 * Implementation of the HyprMXIf interface.
 */
class HyprMXDelegate : HyprMXIf {

    @JvmField
    var ageRestricted = false
    @JvmField
    var testModeEnabled = false
    @JvmField
    var controller: HyprMXController? = null
    @JvmField
    var audioAdListener: HyprMXIf.HyprMXAudioAdListener? = null
    @JvmField
    var pendingCount = 0
    @JvmField
    val consentKeyValueStore = FileUtils()
    /**
     * Parent of every coroutine launched on appScope. As a SupervisorJob, one failing child does
     * not cancel the others.
     */
    @JvmField
    val initializeJob: CompletableJob = SupervisorJob()
    @JvmField
    val appLifecycleController = OpenMeasurementLifecycleObserver()
    @JvmField
    val mediationInfo = MediationInfo()
    @JvmField
    val appScope = CoroutineScope(Dispatchers.Main + initializeJob)
    /**
     * Starts as unknown. setConsentStatus replaces it and tells the controller only when the value
     * really changes.
     */
    @JvmField
    var consentStatus = ConsentStatus.CONSENT_STATUS_UNKNOWN
    @JvmField
    val userExtras = HashMap<String, String>()

    /**
     * Checks that the device can run HyprMX, releases the previous controller
     * and then sets up the new one on the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun initializeSuspend(context: Context, appName: String): InitResult {
        // Returns early with a failed InitResult and its message when the OS is below API 28 (P)
        // or no WebView package is reported. Only when both checks pass does failure stay null.
        val failure: InitResult? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val message = "HyprMX requires Android OS version API 28 or newer. SDK disabled."
            HyprMXLog.e(TAG, message)
            InitResult(false, message)
        } else if (WebViewCompat.getCurrentWebViewPackage(context) != null) {
            null
        } else {
            val message = "HyprMX requires a system webview be enabled. Please enable your system webview."
            HyprMXLog.e(TAG, message)
            InitResult(false, message)
        }
        if (failure != null) {
            return failure
        }

        HyprMXLog.setup(context)

        // The previous controller is taken down before the new one is built. This keeps its
        // lifecycle observer, preference listener, power-save receiver and volume observer from
        // staying registered next to the new controller's.
        val previous = controller
        if (previous != null) {
            // A removal failure is only logged, so the rest of the cleanup still runs.
            try {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(previous)
            } catch (e: Exception) {
                HyprMXLog.e("HyprMXController", "Error unregistering lifecycle observer: " + e.localizedMessage)
            }
            val components = previous.components
            HyprMXLog.d("AppLifecycleController", "Cleaning up AppLifecycleController")
            val preferencesMonitor = components.preferencesMonitor
            preferencesMonitor.listeners.clear()
            preferencesMonitor.getPreferences().unregisterOnSharedPreferenceChangeListener(preferencesMonitor)

            val powerSaveModeListener: DefaultPowerSaveModeListener = components.powerSaveModeListener
            HyprMXLog.d("PowerSaveModeListener", "Disabling PowerSaveModeListener $powerSaveModeListener")
            // The listener is disabled before it is unregistered. Android throws
            // IllegalArgumentException for a receiver that is not registered, and here that
            // exception is only logged.
            powerSaveModeListener.enabled = false
            try {
                powerSaveModeListener.context.unregisterReceiver(powerSaveModeListener)
            } catch (e: IllegalArgumentException) {
                HyprMXLog.e("PowerSaveModeListener", "Receiver $powerSaveModeListener cannot be unregistered!")
            }

            val audioTracker = components.audioTracker
            val volumeObserverLazy = audioTracker.volumeObserver
            HyprMXLog.d("HyprMXAudioManager", "Cleaning up AudioManager")
            // After unregistering, the observer's job is cancelled and its last change time is
            // reset to 0, so no pending work from the old controller carries on.
            audioTracker.context.contentResolver.unregisterContentObserver(volumeObserverLazy.value as VolumeContentObserver)
            val volumeObserver = volumeObserverLazy.value as VolumeContentObserver
            volumeObserver.job?.cancel()
            volumeObserver.job = null
            volumeObserver.lastChangeTime.set(0L)

            // Components are held weakly, so entries already collected give null and are skipped.
            // The list is cleared afterwards.
            for (reference in previous.trackedComponents) {
                ((reference as WeakReference<*>).get() as ReleasableComponent?)?.release()
            }
            previous.trackedComponents.clear()
            // Resources are closed before the controller's scope is cancelled.
            components.closeableResource.close()
            components.scope.cancel()
        }

        // ControllerSetupTask runs on the main dispatcher. A null result becomes InitResult(false)
        // on the next line.
        val result = withContext(
            Dispatchers.Main,
            ControllerSetupTask(this, context, appName, null) as suspend CoroutineScope.() -> InitResult?
        )
        return result ?: InitResult(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initialize(context: Context, appName: String, listener: HyprMXIf.HyprMXInitializationListener) {

        // Cancelling only the children stops an InitializeTask still running from an earlier call,
        // while initializeJob itself stays active for the new launch.
        initializeJob.cancelChildren()

        appScope.launch(
            block = InitializeTask(this, context, appName, listener, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * suspendCoroutine hands the continuation to ContinuationInitListener. The call stays
     * suspended until that continuation is resumed.
     */
    override suspend fun initialize(context: Context, appName: String): InitResult =
        suspendCoroutine { continuation ->
            initialize(context, appName, ContinuationInitListener(continuation))
        }

    override fun getInitializationState(): HyprMXState {
        // Without a controller the state is NOT_INITIALIZED.
        return controller?.state ?: HyprMXState.NOT_INITIALIZED
    }

    override fun setConsentStatus(status: ConsentStatus) {
        // Setting the current status again only logs, so the bridge is not called twice for the
        // same value.
        if (consentStatus == status) {
            HyprMXLog.d(TAG, "Consent status is already set to $status")
            return
        } else {
            HyprMXLog.d(TAG, "Setting consent status to $status")
            consentStatus = status
        }


        // The JavaScript call is built from status.consent and run on the consent controller's
        // bridge. With no controller, the new status is only stored.
        controller?.let {
            val consentObj = it.components.consentController
            consentObj.bridge.evaluate("HYPRConsentController.consentStatusChanged(" + status.consent + ")")
        }
    }

    override fun getPlacements(): Set<Placement> {
        // Returns an empty set when there is no controller or the controller has no placements
        // yet.
        val controller = controller
        if (controller != null) {
            val placements = controller.components.placementController.placements
            if (placements != null) {
                return placements
            }
        }
        return setOf()
    }

    override fun setAgeRestrictedUser(ageRestricted: Boolean) {
        this.ageRestricted = ageRestricted
    }

    override fun getPlacement(placementName: String): Placement {
        val controller = controller
        if (controller != null) {
            return controller.getPlacement(placementName)
        }
        // Without a controller this returns an INVALID placement with a no-op delegate under the
        // requested name, not null.
        return DefaultPlacement(NoOpPlacementDelegate(), PlacementType.INVALID, placementName)
    }

    override fun setAudioAdListener(listener: HyprMXIf.HyprMXAudioAdListener?) {
        this.audioAdListener = listener
    }

    override fun sessionToken(): String? {
        val controller = controller
        // A controller that exists but is not INITIALIZATION_COMPLETE logs a warning and an error
        // and returns null. No controller also returns null, but without logging.
        if (controller != null && controller.state != HyprMXState.INITIALIZATION_COMPLETE) {
            HyprMXLog.w("HyprMXController",
                        "HyprMX is not initialized.  Please call HyprMX.initialize and wait for HyprMXInitializationListener.setInitializationComplete to proceed")
            HyprMXLog.e(TAG,
                        "HyprMX needs to be initialized before retrieving session token")
            return null
        }
        if (controller == null) {
            return null
        }
        // Asks the JavaScript bidding controller for the token and waits for the answer. Any
        // exception, including a failed cast to String, becomes null.
        return try {
            (controller.controllerBridge.evaluator as JsEvaluator).callAndWait("HYPRBiddingController.getSessionToken();") as String
        } catch (exception: Exception) {
            HyprMXLog.e(TAG, "There was an error generating the session token")
            null
        }
    }

    override fun enableTestMode() {
        if (testModeEnabled) {
            HyprMXLog.i(TAG, "Test mode is already enabled")
            return
        }

        // The flag is set before the state is checked. With no controller the method returns here;
        // during or after initialization, only an error is logged.
        testModeEnabled = true

        val state = controller?.state ?: return
        val isTooLate = state == HyprMXState.INITIALIZING ||
                state == HyprMXState.INITIALIZATION_COMPLETE
        if (isTooLate) {
            HyprMXLog.e(TAG, "Test mode must be set before HyprMX is initialized")
            return
        }
    }

    override fun setMediationProvider(mediationName: String?, mediationVersion: String?, postBidToken: String?) {
        mediationInfo.name = mediationName
        mediationInfo.version = mediationVersion
        // postBidToken is stored in the url field of mediationInfo.
        mediationInfo.url = postBidToken
    }

    override fun setUnityVersion(unityVersion: String?) {
        mediationInfo.unityVersion = unityVersion
    }

    override fun setUserExtras(key: String, value: String?) {
        // A null value removes the key instead of storing null, so userExtras never holds null
        // values.
        if (value != null) {
            userExtras[key] = value
        } else {
            userExtras.remove(key)
        }
    }
}

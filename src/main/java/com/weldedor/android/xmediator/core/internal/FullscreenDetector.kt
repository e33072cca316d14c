package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Backup mechanism to detect issues with fullscreen ad callbacks.
 * 
 * This detector monitors activity lifecycle events to identify:
 * 1. Missing onShown callbacks - a timer started on registration and cancelled when the activity pauses
 * 2. Missing onClosed callbacks - a timer started when the activity resumes after a pause
 * 
 * Since onShown and onClosed are essential for correct waterfall operation, this detector
 * acts as a safety mechanism when those callbacks are not properly received.
 * 
 * Each adapter/plugin that needs fullscreen detection should create its own instance of
 * this class with its specific configuration.
 * 
 * @param tag Tag to identify the adapter/plugin using this detector
 * @param activity The activity to monitor (typically the current activity when ad is shown)
 * @param dispatchers Coroutine dispatchers for background operations
 * @param showDelay Delay before checking for missing onShown callback
 * @param closeDelay Delay before checking for missing onClosed callback
 * @param logTag Category for logging
 */
internal class FullscreenDetector(
    private val tag: String,
    private val activity: Activity,
    private val dispatchers: CoroutineDispatchers,
    private val showDelay: Long,
    private val closeDelay: Long,
    private val logTag: Category,
) : Application.ActivityLifecycleCallbacks {
    // Why WeakReference?
    // activityRef holds a weak reference to the activity that can be garbage collected if no other strong references exist.
    // This prevents memory leaks caused by the FullscreenDetector holding a strong reference to the activity,
    // while still allowing the detector to monitor the correct activity.
    private var activityRef: WeakReference<Activity>? = null
    private val pauseTime = Stopwatch()
    private val resumeTime = Stopwatch()
    /**
     * SupervisorJob keeps a failure in one timer from cancelling the other timer in this scope.
     */
    internal val scope = CoroutineScope(dispatchers.unconfinedDispatcher.value + SupervisorJob())

    internal var pauseJob: Job? = null
    internal var resumeJob: Job? = null
    private var callback: MissingCloseDetectionCallback? = null
    private var config: MissingShowDetectionRef? = null

    // Indicates if the detector is currently registered for the current activity.
    // Multiple calls to register() with the same activity should be idempotent
    // unless an exception occurs during registration.
    private var registered = false

    // Track if activity was in a known lifecycle state that allows detection
    internal var wasPaused = false

    /**
     * Starts the missing-onShown timer. Repeat calls while registered only swap the activity,
     * callback and config.
     */
    fun register(
        config: MissingShowDetectionRef,
        callback: MissingCloseDetectionCallback,
    ) {
        // An invalid activity returns before any field changes, so an earlier registration stays
        // as it was.
        if (!isActivityValid(activity)) {
            XMediatorLogger.warning(logTag) { "$tag Activity ${activity.javaClass.name} is not in a valid state. Won't start detector." }
            return
        }

        // Always update the activity reference and callback, even if already registered
        activityRef = WeakReference(activity)
        this.callback = callback
        this.config = config

        // Already registered: nothing else to do
        if (registered) {
            return
        }

        try {
            // Unregistering first keeps this instance from being added to the application's
            // callbacks twice.
            activity.application.unregisterActivityLifecycleCallbacks(this)
            activity.application.registerActivityLifecycleCallbacks(this)
            registered = true
            XMediatorLogger.info(logTag) { "$tag Registered for ${activity.javaClass.name} with close delay $closeDelay and show delay $showDelay" }
            pauseTime.update()
            // Both stopwatches start now, so after the delay they show how long the timer really
            // took. For example, showDelay 3000 may read 3040 on a busy dispatcher.
            val waitedTime = Stopwatch().apply { update() }
            val delayedTime = Stopwatch().apply { update() }
            pauseJob?.cancel()
            pauseJob = null
            // Reports onMissingShow unless onActivityPaused cancels this job within showDelay.
            pauseJob = scope.launch {
                delay(showDelay)
                verifyDelay(waitedTime, delayedTime.elapsedRealtime(), showDelay, "onShown")
                // Reads the field when the timer fires, so a config cleared by unregister is never
                // called.
                this@FullscreenDetector.config?.invoke()
            }
        } catch (e: Exception) {
            XMediatorLogger.warning(logTag) { "$tag Failed to register: ${e.message}" }
        }
    }

    /**
     * References are cleared even when not registered, so any pending timer finds no callback to
     * report to.
     */
    fun unregister() {
        if (registered) {
            try {
                activityRef?.get()?.application?.unregisterActivityLifecycleCallbacks(this)
                registered = false
                XMediatorLogger.debug(logTag) { "$tag Unregistered" }
            } catch (e: Exception) {
                XMediatorLogger.warning(logTag) { "$tag Failed to unregister: ${e.message}" }
            }
        }
        activityRef = null
        callback = null
        config = null
    }

    private fun isActivityValid(activity: Activity): Boolean {
        // With this toggle off, every activity is accepted.
        if (XMediatorToggles.fullscreenDetectorValidateActivity) {
            // Check if the activity's lifecycle state is valid for showing fullscreen ads
            // Activities in STARTED state may not be fully interactive
            if (activity is LifecycleOwner) {
                // Activities that are not a LifecycleOwner skip this check and are judged only on
                // finishing or destroyed.
                val isValid = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                if (!isValid) {
                    XMediatorLogger.warning(logTag) { "$tag Activity is not resumed. Won't start detector." }
                    return false
                }
            }
            // Check if the activity is in a valid state (not finishing or destroyed)
            return !(activity.isFinishing || activity.isDestroyed)
        }
        return true
    }

    override fun onActivityPaused(activity: Activity) {
        activityRef?.get()?.let {
            // Events from other activities are ignored. Only the registered activity counts.
            if (activity == it) {
                pauseJob?.cancel()
                pauseJob = null
                // Arms the close check for the next resume of this activity.
                wasPaused = true
                XMediatorLogger.info(logTag) { "$tag onPause for ${activity.javaClass.name}" }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef?.get()?.let {
            // A resume with no pause before it, such as the first one, starts no close timer.
            if (activity == it && wasPaused) {
                XMediatorLogger.info(logTag) { "$tag onActivityResumed (was paused) for ${activity.javaClass.name}" }
                resumeTime.update()
                val waitedTime = Stopwatch().apply { update() }
                val delayedTime = Stopwatch().apply { update() }
                resumeJob?.cancel()
                resumeJob = null
                // Cleared so each pause arms at most one close check.
                wasPaused = false
                // Only a later resume, which replaces this job, or unregister, which clears the
                // callback, keeps this from reporting.
                resumeJob = scope.launch {
                    delay(closeDelay)
                    verifyDelay(waitedTime, delayedTime.elapsedRealtime(), closeDelay, "onClosed")
                    callback?.invoke()
                }
            }
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
    ) { // Do nothing
    }

    override fun onActivityStarted(activity: Activity) { // Do nothing
    }

    override fun onActivityStopped(activity: Activity) { // Do nothing
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle,
    ) { // Do nothing
    }

    override fun onActivityDestroyed(activity: Activity) { // Do nothing
    }

    private fun verifyDelay(
        waitingTime: Stopwatch,
        actualDelay: Long,
        configuredDelay: Long,
        event: String,
    ) {
        val waitedTime = waitingTime.elapsedRealtime()

        // Tolerance in ms before a late check is reported as a warning
        if (waitedTime - configuredDelay > 1500L) {
            XMediatorLogger.warning(logTag) { "$tag Missing $event detected after ${waitedTime}ms (configured: ${configuredDelay}ms, actually delayed: ${actualDelay}ms)" }
            return
        }
        XMediatorLogger.debug(logTag) { "$tag Missing $event detected after ${waitedTime}ms (actually delayed: ${actualDelay}ms)" }
    }
}

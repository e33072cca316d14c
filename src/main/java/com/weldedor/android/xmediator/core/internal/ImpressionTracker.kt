/*
 * Counts how long an ad has been tracked and reports an impression result once a time threshold is
 * reached. startTracking stores the checker, config and callback, then launches two coroutines in
 * scope: visibility monitoring on the main dispatcher and a timer loop on the unconfined
 * dispatcher. On each timer step, visibilityState.tick decides whether to check the threshold or
 * to cancel and zero the timer. When the threshold is met, checkImpressionThreshold samples
 * visibility once, invokes the callback and cancels both coroutines. pause and resume flip an
 * atomic flag that the loop polls, and pause also zeroes the current timer.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tracks ad impressions based on visibility and time criteria.
 *
 * This class manages two parallel processes:
 * 1. Continuous visibility monitoring for obstructions
 * 2. Time-based impression threshold tracking
 *
 * The impression is reported when the ad has been tracked for the required duration,
 * defined in [ViewabilityConfiguration.time]. The reported result is
 * [ImpressionResultSuccess] when the view isn't obstructed ([NotObstructed]), [ObstructedImpression] otherwise.
 *
 * @property adId Unique identifier for the ad being tracked
 */
internal class ImpressionTracker(
    val scope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
    private val adId: String,
) {
    private var impressionJob: Job? = null
    private var visibilityJob: Job? = null

    /**
     * This holds the timer from the loop's latest pass, so pause and checkImpressionThreshold
     * always act on the newest timer.
     */
    private var impressionTimer: ImpressionTimer? = null
    private var visibilityChecker: Viewable? = null
    private var trackingConfig: ViewabilityConfiguration? = null
    private var resultCallback: ((ImpressionResult) -> Unit)? = null
    /**
     * Written by the visibility monitor on the main thread, read by the timer loop.
     */
    @Volatile
    private var visibilityState: VisibilityState = NotEvaluated
    private val logTag = "Impression tracker"
    private val impressionCallbacks = ImpressionCallbacks()
    /**
     * The flag is atomic because pause and resume can run on a different thread from the
     * unconfined timer loop that reads it.
     */
    private val paused = AtomicBoolean(false)

    private var trackingEnabled = true

    /**
     * Begins the impression tracking process with two coroutines:
     * 1. A visibility monitoring coroutine
     * 2. An impression timer coroutine that counts time and triggers the callback when the threshold is met
     */
    fun startTracking(
        checker: Viewable,
        config: ViewabilityConfiguration,
        callback: (
            ImpressionResult,
        ) -> Unit,
    ) {
        logDebug { describeStartTracking(config) }

        // Store the provided components for use during tracking
        visibilityChecker = checker
        trackingConfig = config
        resultCallback = callback

        // Launch visibility monitoring coroutine
        visibilityJob = scope.launch(dispatchers.mainDispatcher.value) {
            impressionCallbacks.monitor()
        }

        // Launch impression timing coroutine
        impressionJob = scope.launch(dispatchers.unconfinedDispatcher.value) {
            // Loop until the job is cancelled once the callback has been triggered
            while (true) {
                // If currently paused, delay briefly and continue
                // This prevents CPU spinning while suspended
                if (paused.get()) {
                    delay(config.interval)
                    continue
                }

                // Create a timer that counts in small increments (interval)
                // until it reaches the target duration, defined in ViewabilityConfiguration.time
                val currentImpressionTimer = ImpressionTimer(
                    threshold = config.time,
                    interval = config.interval,
                ).also { impressionTimer = it }

                // Monitor visibility and handle timeouts
                currentImpressionTimer.start {
                    if (visibilityState.tick(config)) {
                        // Visibility is still valid and the clock has ticked: check the impression threshold
                        checkImpressionThreshold()
                    } else {
                        // Visibility timed out: stop and reset the impression timer
                        this.cancel()
                        // Zeroing elapsed means visible time must be built up again in full before
                        // the threshold can be met.
                        this.elapsed = 0L
                    }
                }
            }
        }
    }

    /**
     * Evaluates the current visibility of the ad.
     * @return [ImpressionResultSuccess] if the ad isn't obstructed, [ObstructedImpression] otherwise.
     */
    private fun evaluateVisibility(): ImpressionResult {
        // If no checker is set, the state is null and the result falls through to
        // ObstructedImpression. When a checker exists, startTracking has set trackingConfig too,
        // so the non-null assertion holds.
        val state = visibilityChecker?.let {
            it.check(trackingConfig!!.minVisibleArea)
        }

        if (state == NotObstructed) {
            return ImpressionResultSuccess
        }

        logDebug { describeObstruction(this) }

        return ObstructedImpression
    }

    /**
     * Pauses tracking and resets the elapsed impression time
     */
    fun pause() {
        logDebug { logPauseMessage() }
        paused.set(true)
        // Zeroing elapsed means an ad paused at 900 ms of a 1000 ms threshold must build up the
        // whole 1000 ms again after resume.
        impressionTimer?.elapsed = 0L
    }

    /**
     * Resumes tracking
     */
    fun resume() {
        logDebug { logResumeMessage() }
        paused.set(false)
    }

    private fun logDebug(message: () -> String) {
        // The message lambda is called only inside the logger's lambda, so the string is built
        // only when the logger evaluates it.
        XMediatorLogger.debug(Category.banner) { "($adId) $logTag: ${message()}" }
    }

    /**
     * This does nothing until elapsed reaches the threshold; a timer at 1000 ms with a 1000 ms
     * threshold qualifies, because the comparison is greater-or-equal.
     */
    fun checkImpressionThreshold() {
        impressionTimer?.let { timer ->
            if (timer.elapsed >= timer.threshold) {
                impressionTimer.also {
                    logDebug { logImpressionCallbackMessage() }
                }

                // Visibility is sampled only at this moment, so an ad that was obstructed earlier
                // but is clear now reports VisibleImpression.
                resultCallback?.invoke(evaluateVisibility())

                // Reset timer to zero, ready for next measurement
                impressionTimer?.elapsed = 0L
                // When this runs from inside the timer coroutine, the cancellation takes effect at
                // its next suspension point, so the while loop does not start another pass.
                impressionJob?.cancel()
                impressionJob = null
                visibilityJob?.cancel()
                visibilityJob = null
            }
        }
    }

    /**
     * Ends tracking without a result: both coroutines are cancelled and the callback is dropped.
     */
    fun stop() {
        impressionJob?.cancel()
        impressionJob = null
        visibilityJob?.cancel()
        visibilityJob = null
        resultCallback = null
    }

    /**
     * The visibility monitor: measures the view every check interval, on the main thread, for the
     * timer loop to read.
     */
    private inner class ImpressionCallbacks {
        suspend fun monitor() {
            val checker = visibilityChecker ?: return
            val config = trackingConfig ?: return
            while (true) {
                visibilityState = checker.check(config.minVisibleArea)
                delay(config.interval)
            }
        }
    }

    companion object {
        private fun describeStartTracking(config: ViewabilityConfiguration): String {
            return "startTracking [config=$config]"
        }

        private fun logImpressionCallbackMessage(): String = "Triggering impression callback()"
        private fun logPauseMessage(): String = "pause()"
        private fun logResumeMessage(): String = "resume()"

        private fun describeObstruction(tracker: ImpressionTracker): String {
            // Details of the obstructing view are available only when the checker is a
            // ViewabilityFrameLayout; otherwise the message shows null.
            return "Obstructed by ${(tracker.visibilityChecker as? ViewabilityFrameLayout)?.obstructingViewInfo}"
        }
    }
}

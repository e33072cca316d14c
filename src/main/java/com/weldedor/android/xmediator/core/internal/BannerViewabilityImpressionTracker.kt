package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BannerViewabilityImpressionTracker(
    private val dispatchers: CoroutineDispatchers,
    private val scope: CoroutineScope,
    internal val viewabilityChecker: Viewable,
    internal val config: ViewabilityConfiguration,
    private val logTag: String,
    private val listener: ForegroundMonitor
) : EventSource2 {
    /**
     * AtomicBoolean, so writes from pause and resume are visible across threads.
     */
    internal val paused = AtomicBoolean(false)

    private fun logDebug(message: () -> String) {
        XMediatorLogger.debug(Category.banner) { "($logTag) BannerViewabilityImpressionTracker: ${message()}" }
    }

    internal var ready: Boolean = true
    private var trackingJob: Job? = null
    private var viewabilityJob: Job? = null

    internal var timer: ImpressionTimer? = null
    internal var trackingState: VisibilityState = NotEvaluated
    private var status: TrackingStatus = TrackingStatus.CREATED
    private var onImpression: ((ImpressionResult) -> Unit)? = null

    override fun addListener(callback: (ImpressionResult) -> Unit) {
        logDebug { trackingStartMessage() }

        onImpression = callback

        // The app's foreground is watched on the main dispatcher; the refresh loop, which measures
        // the view and counts its time, runs on IO.
        viewabilityJob = scope.launch(dispatchers.mainDispatcher.value) {
            pauseInBackground()
        }

        trackingJob = scope.launch(dispatchers.unconfinedDispatcher.value) {
            refreshTimerLoop()
        }
    }

    /**
     * Fires only once a timer exists and elapsed has reached limit. Afterwards elapsed is zero and
     * both jobs are cancelled, so nothing more is tracked until addListener runs again.
     */
    internal fun notifyImpressionIfReached() {
        with(timer) {
            if (this != null && this.elapsed >= this.threshold) {
                logDebug { impressionCallbackMessage() }
                onImpression?.invoke(evaluateViewability())
                resetTimers()
            }
        }
    }

    /**
     * Reports the impression and moves status back to CREATED only when nothing obstructs the
     * view; any obstruction reports ObstructedImpression.
     */
    private fun evaluateViewability(): ImpressionResult {
        return if (viewabilityChecker.check(config.minVisibleArea) == NotObstructed) {
            status = TrackingStatus.CREATED
            ImpressionResultSuccess
        } else {
            XMediatorLogger.debug(Category.banner) { obstructionMessage() }
            ObstructedImpression
        }
    }

    private fun resetTimers() {
        timer?.elapsed = 0L
        trackingJob?.cancel()
        trackingJob = null
        viewabilityJob?.cancel()
        viewabilityJob = null
        status = TrackingStatus.CREATED
    }

    /**
     * Zeroing elapsed makes counting restart from zero after resume rather than continue.
     */
    fun pause() {
        logDebug { pauseMessage() }
        paused.set(true)
        timer?.elapsed = 0L
    }

    fun resume() {
        logDebug { resumeMessage() }
        paused.set(false)
    }

    /**
     * Pauses the count while the app is in the background and resumes it in the foreground.
     */
    private suspend fun pauseInBackground() {
        listener.foregroundFlow.collect { if (it == LifecycleEvent.Foreground) resume() else pause() }
    }

    override fun stop() {
        // StoppedImpression is reported only when ready is false and a tracking job exists; the
        // reset runs either way.
        if (ready != true && trackingJob != null) onImpression?.invoke(StoppedImpression)
        resetTimers()
    }

    override fun isRunning(): Boolean = status != TrackingStatus.FINISHED

    private fun trackingStartMessage() = "start tracking [config=$config]"

    private fun impressionCallbackMessage() = "Triggering impression callback()"

    private fun obstructionMessage() =
        "(${logTag}) BannerViewabilityImpressionTracker: Obstructed by ${(viewabilityChecker as? ViewabilityFrameLayout)?.obstructingViewInfo}"

    private fun pauseMessage() = "pause()"

    private fun resumeMessage() = "resume()"
}

/**
 * Where a viewability impression tracker stands; it goes back to CREATED after each count.
 */
internal enum class TrackingStatus {
    CREATED,
    FINISHED,
}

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
    private val viewabilityChecker: ViewabilityChecker,
    private val config: ViewabilityConfiguration,
    private val logTag: String,
    private val listener: ForegroundMonitor
) : EventSource2 {
    /**
     * AtomicBoolean, so writes from pause and resume are visible across threads.
     */
    private val paused = AtomicBoolean(false)

    private fun logDebug(message: () -> String) {
        XMediatorLogger.debug(Category.banner) { "($logTag) BannerViewabilityImpressionTracker: ${message()}" }
    }

    private var ready: Boolean = true
    private var trackingJob: Job? = null
    private var viewabilityJob: Job? = null

    private var timer: ImpressionTimer? = null
    private var trackingState: TrackingState = TrackingState.NONE
    private var status: TrackingStatus = TrackingStatus.CREATED
    private var onImpression: ((LoadCallback) -> Unit)? = null

    override fun addListener(callback: (LoadCallback) -> Unit) {
        logDebug { trackingStartMessage() }

        onImpression = callback

        // Viewability checks run on the main dispatcher because Android views are read on the UI
        // thread; the refresh loop runs on IO.
        viewabilityJob = scope.launch(dispatchers.mainDispatcher) {
            ViewabilityLoop(this@BannerViewabilityImpressionTracker)
        }

        trackingJob = scope.launch(dispatchers.ioDispatcher) {
            RefreshLoop(this@BannerViewabilityImpressionTracker)
        }
    }

    /**
     * Fires only once a timer exists and elapsed has reached limit. Afterwards elapsed is zero and
     * both jobs are cancelled, so nothing more is tracked until addListener runs again.
     */
    private fun notifyImpressionIfReached() {
        with(timer) {
            if (this != null && this.elapsed >= this.limit) {
                logDebug { impressionCallbackMessage() }
                onImpression?.invoke(evaluateViewability())
                resetTimers()
            }
        }
    }

    /**
     * Reports NONE and moves status back to CREATED only when nothing obstructs the view; any
     * obstruction reports OBSTRUCTED.
     */
    private fun evaluateViewability(): LoadCallback {
        return if (viewabilityChecker.checkViewability(config.criteria) == ObstructionState.NONE) {
            status = TrackingStatus.CREATED
            ViewabilityResult.NONE
        } else {
            XMediatorLogger.debug(Category.banner) { obstructionMessage() }
            ViewabilityResult.OBSTRUCTED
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

    override fun stop() {
        // STOPPED is reported only when ready is false and a tracking job exists; the reset runs
        // either way.
        if (ready != true && trackingJob != null) onImpression?.invoke(ViewabilityResult.STOPPED)
        resetTimers()
    }

    override val isRunning: Boolean
        get() = status != TrackingStatus.FINISHED

    private fun trackingStartMessage() = "start tracking [config=$config]"

    private fun impressionCallbackMessage() = "Triggering impression callback()"

    private fun obstructionMessage() =
        "(${logTag}) BannerViewabilityImpressionTracker: Obstructed by ${(viewabilityChecker as? DefaultViewabilityChecker)?.getObstructingViewInfo()}"

    private fun pauseMessage() = "pause()"

    private fun resumeMessage() = "resume()"
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope

internal class BannerImpressionTracker(
    scope: CoroutineScope,
    shownStateProvider: Viewable,
    private val placementId: String,
) : EventSource2 {

    private var callback: ((ImpressionResult) -> Unit)? = null
    private val tracker = JobScopeHolder(this, scope, shownStateProvider)
    private val state: TrackerState = TrackerState.Created

    /**
     * Replaces any previous listener before shown tracking starts.
     */
    override fun addListener(listener: (ImpressionResult) -> Unit) {
        logDebug { startTrackingMessage() }
        callback = listener
        tracker.startShownTracker()
    }

    /**
     * Unlike the network impression, reports MissingImpressionError to a registered listener
     * whether or not the banner was shown. Either way tracking stops and the listener is dropped,
     * so later calls report nothing.
     */
    override fun stop() {
        logDebug { missingImpressionErrorMessage() }
        callback?.invoke(MissingImpressionError)
        tracker.stopTracker()
        callback = null
    }

    /**
     * The network recorded the impression: it is reported only if the banner was shown; tracking
     * stops and the listener is dropped either way.
     */
    override fun reset() {
        if (tracker.started) {
            logDebug { networkImpressionMessage() }
            callback?.invoke(ImpressionResultSuccess)
        }
        tracker.stopTracker()
        callback = null
    }

    override fun isRunning() = state != TrackerState.Finished

    private fun logDebug(function: () -> String) {
        XMediatorLogger.debug(Category.banner) { formatLogMessage(function) }
    }

    fun formatLogMessage(function: () -> String) =
        "(${placementId}) BannerNetworkBasedImpressionTracker: ${function()}"

    private companion object {

        fun startTrackingMessage() = "start tracking "
        fun networkImpressionMessage() = "record network impression "
        fun missingImpressionErrorMessage() = "record missing impression error"
    }
}

/**
 * Where a network-based impression tracker stands; it stays Created.
 */
internal enum class TrackerState {
    Created,
    Finished,
}

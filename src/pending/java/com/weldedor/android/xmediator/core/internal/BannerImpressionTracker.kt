package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope

internal class BannerImpressionTracker(
    scope: CoroutineScope,
    shownStateProvider: ShownStateProvider,
    private val placementId: String,
) : EventSource2 {

    private var callback: ((Any) -> Unit)? = null
    private val tracker = JobScopeHolder(this, scope, shownStateProvider)
    private val state: TrackerState = TrackerState.Created

    /**
     * Replaces any previous listener before shown tracking starts.
     */
    override fun addListener(listener: (Any) -> Unit) {
        logDebug { startTrackingMessage() }
        callback = listener
        tracker.startShownTracker()
    }

    /**
     * Reports a network impression only if shown tracking started; either way tracking stops and
     * the listener is dropped, so later calls report nothing.
     */
    override fun stop() {
        if (tracker.started) {
            logDebug { networkImpressionMessage() }
            callback?.invoke(NetworkImpression)
        }
        tracker.stopTracker()
        callback = null
    }

    /**
     * Unlike stop, reports MissingImpressionError to a registered listener whether or not tracking
     * started.
     */
    override fun reset() {
        logDebug { missingImpressionErrorMessage() }
        callback?.invoke(MissingImpressionError)
        tracker.stopTracker()
        callback = null
    }

    override fun isRunning() = state != TrackerState.Finished

    private fun logDebug(function: () -> String) {
        XMediatorLogger.debug(Category.banner) { formatLogMessage(function) }
    }

    private fun formatLogMessage(function: () -> String) =
        "(${placementId}) BannerNetworkBasedImpressionTracker: ${function()}"

    private companion object {

        fun startTrackingMessage() = "start tracking "
        fun networkImpressionMessage() = "record network impression "
        fun missingImpressionErrorMessage() = "record missing impression error"
    }
}

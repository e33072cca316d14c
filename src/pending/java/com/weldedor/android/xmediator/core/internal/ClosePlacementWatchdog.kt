/*
 * Builds a warning for a close that is emitted without all its required events. From run, it logs
 * that warning after a fixed 250 ms pause, then switches to the host's main context to call
 * onClosed on the synchronizer.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * Waits briefly, then warns that close is emitted without all required events
 * and runs the close on the synchronizer's context.
 */
internal class ClosePlacementWatchdog(
    private val closeEventSynchronizer: CloseEventSynchronizer,
    private val event: AdOpportunityBase?
) {

    fun closeWithoutEventsMessage(
        synchronizer: CloseEventSynchronizer,
        opportunity: AdOpportunityBase?
    ): String {
        // With no opportunity the mediation, network and instance details are left out, and the
        // message ends with the ad type text.
        val info = if (opportunity != null) {
            "- Mediation: ${opportunity.mediation.name} - Ad network: ${opportunity.adNetwork()} - Instance id : ${opportunity.instance.id}"
        } else {
            ""
        }

        return "(${synchronizer.adType.value}) Close is emitted without all required events $info"
    }

    suspend fun run() {
        // delay suspends rather than blocks, so cancelling the calling job during the pause skips
        // both the warning and the close.
        delay(FRAME_CHECK_MS.milliseconds)
        XMediatorLogger.warning(closeEventSynchronizer.logTag) {
            closeWithoutEventsMessage(closeEventSynchronizer, event)
        }
        // onClosed always runs on the host's main context, whichever dispatcher called run.
        withContext(closeEventSynchronizer.host.mainContext.value) { closeEventSynchronizer.onClosed() }
    }

    private companion object {
        const val FRAME_CHECK_MS = 250L
    }
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent

internal class AdOpportunityEventForwardCoroutine(
    private val tracker: EventDispatcher,
    private val event: AdOpportunityEvent,
) {
    /**
     * Passes the event given at construction to tracker.revenueSink unchanged.
     */
    suspend fun send() {
        tracker.revenueSink.handle(event)
    }
}

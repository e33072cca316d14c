package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent

internal class AdOpportunityEventSender(
    private val tracker: EventDispatcher,
    private val event: AdOpportunityEvent,
) {
    /**
     * Passes the event given at construction to tracker.appInfo unchanged.
     */
    suspend fun send() {
        tracker.appInfo.track(event)
    }
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.PurchaseEvent

internal class PurchaseEventForwardCoroutine(
    private val service: EventDispatcher,
    private val event: PurchaseEvent,
) {
    /**
     * Passes the purchase event straight to the dispatcher's event source.
     */
    suspend fun track() {
        service.eventSource.handle(event)
    }
}

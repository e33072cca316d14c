package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.PurchaseEvent

/**
 * Handler for purchase events.
 */
interface PurchaseEventHandler {

    /**
     * Handles the given purchase event.
     *
     * @param event the purchase event to handle.
     */
    suspend fun handle(
        event: PurchaseEvent,
    )
}

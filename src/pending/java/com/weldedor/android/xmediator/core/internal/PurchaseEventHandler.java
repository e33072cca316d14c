package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.PurchaseEvent;

import unnamed.l91;

/**
 * Handler for purchase events.
 */
public interface PurchaseEventHandler {

    /**
     * Handles the given purchase event.
     *
     * @param event the purchase event to handle.
     */
    Object handle(
        PurchaseEvent event,
        l91 continuation
    );
}

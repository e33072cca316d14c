/*
 * Keeps the purchase event and purchase context of PurchaseTrackerImpl.trackPurchase across
 * suspensions. On resumption, invokeSuspend records the result, marks the label and calls
 * trackPurchase again, passing this object as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.PurchaseEvent;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class PurchaseEventContinuation extends ContinuationImpl {
    public PurchaseEvent event;
    public PurchaseContext purchaseContext;
    public Object result;
    public int label;
    public final PurchaseTrackerImpl this$0;

    public PurchaseEventContinuation(PurchaseTrackerImpl purchaseTrackerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = purchaseTrackerImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trackPurchase((PurchaseEvent) null, (ContinuationCallback) this);
    }
}

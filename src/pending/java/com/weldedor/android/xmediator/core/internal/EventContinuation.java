/*
 * Saved state for PurchaseEventTracker.track. A resume records the result, sets the top bit of
 * stateBits and re-enters track with a null record and this object, so track continues from its
 * saved progress.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class EventContinuation extends Continuation3 {
    public Object result;
    public int stateBits;
    public final PurchaseEventTracker tracker;

    public EventContinuation(PurchaseEventTracker purchaseEventTracker, Continuation3 continuation) {
        super(continuation);
        this.tracker = purchaseEventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.tracker.track((PurchaseRecord) null, (Continuation3) this);
    }
}

/*
 * Holds the state of a suspended getLifetimeReport call on the purchase repository. On resume it
 * records the result, sets the highest bit of label, and calls getLifetimeReport again with itself
 * as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class PurchaseRepositoryContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final PurchaseRepository owner;

    public PurchaseRepositoryContinuation(PurchaseRepository repository, Continuation3 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLifetimeReport(this);
    }
}

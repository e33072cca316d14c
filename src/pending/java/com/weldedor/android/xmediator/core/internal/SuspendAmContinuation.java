/*
 * Holds the resumption state for CircuitBreakerManager.fetchConfig. Once resumed, it stores the
 * result, sets the sign bit of label and re-enters that method with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SuspendAmContinuation extends ContinuationImpl {
    /**
     * Separate from owner and never assigned in this class.
     */
    public CircuitBreakerManager target;
    public Object result;
    public int label;
    public final CircuitBreakerManager owner;

    public SuspendAmContinuation(CircuitBreakerManager adsManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = adsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConfig(this);
    }
}

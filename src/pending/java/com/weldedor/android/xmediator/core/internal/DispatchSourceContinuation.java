/*
 * Continuation for DispatchSource.dispatch. Each resume stores the value in result, sets the top
 * bit of label, and calls dispatch again with null as the first argument and this object as the
 * continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class DispatchSourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchSource owner;

    public DispatchSourceContinuation(DispatchSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}

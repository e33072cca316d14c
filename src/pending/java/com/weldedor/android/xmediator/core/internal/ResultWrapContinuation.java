/*
 * Continuation state for SuspendOwner.mark. When resumed, it records the result, sets the sign bit
 * of the label and calls mark again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;
import unnamed.va1;
import unnamed.xw5;

public final class ResultWrapContinuation extends n91 {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public ResultWrapContinuation(SuspendOwner suspendOwner, n91 continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.mark(null, null, null, 0L, null, this);
        // The suspension marker is returned unchanged; any finished value is wrapped in xw5 first.
        return outcome == va1.COROUTINE_SUSPENDED ? outcome : new xw5(outcome);
    }
}

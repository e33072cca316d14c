/*
 * Continuation for InitRetryHandler.initWithFallback: it keeps the last error, a done flag and the
 * latest result, then re-enters that method when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class ResultContinuation2 extends Continuation3 {
    public final InitRetryHandler owner;
    public int resumeState;
    public Object result;
    public Exception lastError;
    public boolean done;

    public ResultContinuation2(InitRetryHandler owner, Continuation3 sc) {
        super(sc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this object as being resumed before it is passed back to
        // initWithFallback, with null where the first argument goes.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.initWithFallback(null, this);
    }
}

/*
 * Holds the saved state of a RetryExecutor.execute call across a suspension: attempt, delay,
 * index, retry count, size and the retry callback.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import unnamed.ContinuationImpl;

public final class SuspendStateContinuation2 extends ContinuationImpl {
    public int attempt;
    public long delayMillis;
    public int index;
    public Function1 onRetry;
    public Object result;
    public int resultLabel;
    public int retryCount;
    public int size;
    public final RetryExecutor owner;

    public SuspendStateContinuation2(RetryExecutor retryExecutor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = retryExecutor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value and sets the sign bit of resultLabel, then re-enters execute
        // with 0, 0L and null, passing this object as the last argument.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.execute(0, 0L, null, this);
    }
}

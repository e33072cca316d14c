/*
 * Holds the state of a suspended runWithRetry call, with fields named for attempt counts, retry
 * index, backoff step, delay, jitter factor, the retry callback and the policy. On resume it
 * records the result, sets the highest bit of label and calls runWithRetry again with zero and
 * null arguments and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import unnamed.Continuation3;
import unnamed.RetryPolicy;

public final class RetryExecutorContinuation extends Continuation3 {
    public int maxAttempts;
    public int attempt;
    public int retryIndex;
    public int backoffStep;
    public long delayMillis;
    public double jitterFactor;
    public Function1 onRetry;
    public RetryPolicy policy;
    public Object result;
    public int label;
    public final RetryExecutor owner;

    public RetryExecutorContinuation(RetryExecutor executor, Continuation3 continuation) {
        super(continuation);
        this.owner = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithRetry(0, 0, 0, 0.0d, null, this);
    }
}

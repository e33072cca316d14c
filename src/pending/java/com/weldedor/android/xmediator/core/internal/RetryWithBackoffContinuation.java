/*
 * Keeps the suspended state of IterationSource.retryWithBackoff across its suspensions. The I$
 * fields hold four ints, J$0 a long, D$0 a double, and L$0 and L$1 the function and LongHolder in
 * use. invokeSuspend saves the resume value in result, tags label, and re-enters retryWithBackoff
 * with itself as the continuation so the call resumes where it stopped.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import unnamed.ContinuationImpl;
import unnamed.LongHolder;

public final class RetryWithBackoffContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public long J$0;
    public double D$0;
    public Function1 L$0;
    public LongHolder L$1;
    public Object result;
    public int label;
    public final IterationSource this$0;

    public RetryWithBackoffContinuation(IterationSource iterationSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = iterationSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retryWithBackoff(0, 0L, 0L, 0.0d, null, this);
    }
}

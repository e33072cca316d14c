/*
 * Resumes CircuitBreakerWaterfallSource.executeWithErrorMapping. No locals are saved here, only
 * the result and the label. On resumption, invokeSuspend records the result, marks the label and
 * calls the method again with this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import unnamed.ContinuationImpl;

public final class Function1Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CircuitBreakerWaterfallSource this$0;

    public Function1Continuation(CircuitBreakerWaterfallSource circuitBreakerWaterfallSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = circuitBreakerWaterfallSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeWithErrorMapping((Function1) null, (ContinuationImpl) this);
    }
}

/*
 * Continuation for InitFallbackResolver.resolve: when resumed it saves the incoming value in
 * result, ORs Integer.MIN_VALUE into label and calls resolve again with itself as the only
 * argument.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class FallbackResolveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InitFallbackResolver resolver;

    public FallbackResolveContinuation(InitFallbackResolver initFallbackResolver, ContinuationImpl continuation) {
        super(continuation);
        this.resolver = initFallbackResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolve(this);
    }
}

/*
 * Continuation for InitFallbackResolver.resolve: on resumption it keeps the result, sets the top
 * bit of label and calls resolve again with itself so it continues from its saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class OwnerContinuation extends n91 {
    public final InitFallbackResolver resolver;
    public Object result;
    public int label;

    public OwnerContinuation(InitFallbackResolver initFallbackResolver, n91 continuation) {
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

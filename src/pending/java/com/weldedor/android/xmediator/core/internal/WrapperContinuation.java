/*
 * Holds the suspension state for InitFallbackCache.clearCache. When resumed, it stores the result,
 * sets the sign bit of result and calls clearCache again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {
    public int result;
    public Object resultRef;
    public final InitFallbackCache source;

    public WrapperContinuation(InitFallbackCache initFallbackCache, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = initFallbackCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultRef = obj;
        this.result |= Integer.MIN_VALUE;
        // The value clearCache returns, including a suspended marker, is passed straight back to
        // the resumer.
        return source.clearCache(this);
    }
}

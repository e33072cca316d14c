/*
 * Keeps the resume value and label of InitFallbackCache.loadInitFallback while it is suspended.
 * When resumed, it calls that method again with itself as the only argument.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class LoadInitFallbackContinuation extends n91 {
    public Object result;
    public int label;
    public final InitFallbackCache this$0;

    public LoadInitFallbackContinuation(InitFallbackCache initFallbackCache, n91 continuation) {
        super(continuation);
        this.this$0 = initFallbackCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadInitFallback(this);
    }
}

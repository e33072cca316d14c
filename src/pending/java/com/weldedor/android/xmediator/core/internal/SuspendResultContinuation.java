/*
 * Holds the suspended state of CacheLoader.load between resumptions: the resumed value, the label
 * and a CachedResult kept across the suspension point. When resumed, it re-enters load with itself
 * as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class SuspendResultContinuation extends n91 {
    public CachedResult cached;
    public Object result;
    public int label;
    public final CacheLoader this$0;

    public SuspendResultContinuation(CacheLoader cacheLoader, n91 continuation) {
        super(continuation);
        this.this$0 = cacheLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}

/*
 * Continuation for InitFallbackCache.saveCache. invokeSuspend saves the resumed value in result,
 * sets the sign bit of label and re-enters saveCache with a null first argument and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.SuspendContinuation;

public final class CacheSaveContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final InitFallbackCache owner;

    public CacheSaveContinuation(InitFallbackCache initFallbackCache, SuspendContinuation continuation) {
        super(continuation);
        this.owner = initFallbackCache;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveCache(null, this);
    }
}

/*
 * Continuation for the suspending InitFallbackCache.saveInitFallback call. On resume it stores the
 * value in result, sets the sign bit of label and calls saveInitFallback again with null and
 * itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class FetchContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final InitFallbackCache owner;

    public FetchContinuation2(InitFallbackCache initObserver, Continuation3 continuation3) {
        super(continuation3);
        this.owner = initObserver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.saveInitFallback(null, this);
    }
}

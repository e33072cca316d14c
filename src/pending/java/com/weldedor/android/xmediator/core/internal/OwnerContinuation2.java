/*
 * Resumption state for WaterfallCache.clear. When resumed, it stores the result, sets the sign bit
 * of state and calls clear again with itself as the continuation, so clear can read both fields
 * back.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class OwnerContinuation2 extends n91 {
    public Object result;
    public final WaterfallCache owner;
    public int state;

    public OwnerContinuation2(WaterfallCache waterfallCache, n91 continuation) {
        super(continuation);
        this.owner = waterfallCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.clear(this);
    }
}

/*
 * Holds the resumption state for WaterfallCache.pruneWaterfallCache. On resumption it stores the
 * incoming result, sets the sign bit of label and calls that method again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SuspendResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final WaterfallCache owner;

    public SuspendResultContinuation2(WaterfallCache waterfallCache, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = waterfallCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pruneWaterfallCache(this);
    }
}

/*
 * Keeps the suspended state of SuspendingTracker.resume. On resume it stores the result, sets the
 * label's top bit and re-enters resume with itself so it continues where it stopped.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationBase;

public final class SuspendingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingTracker tracker;

    public SuspendingContinuation(SuspendingTracker suspendingTracker, ContinuationBase continuation) {
        super(continuation);
        this.tracker = suspendingTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.tracker.resume(this);
    }
}

/*
 * Continuation state for SuspendWorker.process, with a field for a PendingTask. On resumption it
 * re-enters process with itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class SuspendContinuation3 extends Continuation3 {
    public PendingTask pendingTask;
    public Object result;
    public int label;
    public final SuspendWorker owner;

    public SuspendContinuation3(SuspendWorker suspendWorker, Continuation3 continuation) {
        super(continuation);
        this.owner = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set first, and null is passed where the task argument goes.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}

/*
 * Holds the suspension state for SuspendingTask.execute. On resumption it saves the result, sets
 * the top bit of label and calls execute on the owning task with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class OwnerSuspendContinuation extends n91 {
    public Object result;
    public int label;
    public final SuspendingTask this$0;

    public OwnerSuspendContinuation(SuspendingTask task, n91 completion) {
        super(completion);
        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}

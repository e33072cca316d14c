/*
 * Holds the suspension state for SuspendingStep.run. On resumption it saves the result, sets the
 * top bit of label and calls run again with the owning step, null and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class SuspendingStepContinuation extends n91 {
    public SuspendingStep stepState;
    public Object result;
    public int label;
    public final SuspendingStep this$0;

    public SuspendingStepContinuation(SuspendingStep step, n91 completion) {
        super(completion);
        this.this$0 = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendingStep.run(this.this$0, null, this);
    }
}

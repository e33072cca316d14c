/*
 * Resumes SuspendingTask.run after a suspension: invokeSuspend saves the delivered result and
 * calls run again with this object, whose label records the step.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.BaseContinuation;

public final class ContinuationWrapper extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public ContinuationWrapper(SuspendingTask owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is resumed through this continuation.
        this.label |= 0x80000000;
        return this.owner.run(this);
    }
}

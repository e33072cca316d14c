/*
 * Resumes GoogleToolErrorMapper.map after a suspension: invokeSuspend stores the delivered result
 * and re-enters map with this object, whose label tracks the step.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.BaseContinuation;

public final class SuspendStepContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final GoogleToolErrorMapper owner;

    public SuspendStepContinuation(GoogleToolErrorMapper owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is resumed through this continuation.
        this.label |= 0x80000000;
        return this.owner.map(null, this);
    }
}

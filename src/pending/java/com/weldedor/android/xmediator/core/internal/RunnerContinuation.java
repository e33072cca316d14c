/*
 * Resumption state for StepRunner.run. When resumed, it stores the result, sets the sign bit of
 * state and calls run again with itself, so run can read back the fields kept here.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class RunnerContinuation extends n91 {
    /**
     * Not set in this class. It is state that run keeps on this object between calls.
     */
    public StepRunner iteratorOwner;
    public Object result;
    public final StepRunner owner;
    public int state;

    public RunnerContinuation(StepRunner stepRunner, n91 continuation) {
        super(continuation);
        this.owner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}

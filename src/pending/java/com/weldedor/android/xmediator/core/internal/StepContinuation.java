/*
 * Holds the resumed value of a suspended StepRunner.run call, so the runner can continue its state
 * machine where it paused.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class StepContinuation extends Continuation3 {
    public Object result;
    public int labelBits;
    public final StepRunner owner;

    public StepContinuation(StepRunner owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call for the state machine
        this.labelBits |= 0x80000000;
        // Re-enters run with null arguments. The runner restores its inputs from this continuation
        // instead of from the parameters.
        return this.owner.run(null, null, null, null, this);
    }
}

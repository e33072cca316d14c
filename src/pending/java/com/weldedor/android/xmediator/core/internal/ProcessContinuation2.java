/*
 * Continuation for a suspending ProcessOwner.process call. On resume it stores the value in
 * result, sets the sign bit of label and calls process again with null, 0 and itself. The ref
 * field keeps state across the suspension.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class ProcessContinuation2 extends Continuation3 {
    public int label;
    public ProcessRef ref;
    public Object result;

    public final ProcessOwner owner;

    public ProcessContinuation2(ProcessOwner processOwner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = processOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, 0, this);
    }
}

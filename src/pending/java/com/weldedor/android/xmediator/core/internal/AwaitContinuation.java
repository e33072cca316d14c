/*
 * Continuation for the suspending AwaitOwner.await call. On resume it stores the value in result,
 * sets the sign bit of label and calls await again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class AwaitContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final AwaitOwner owner;

    public AwaitContinuation(AwaitOwner awaitOwner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = awaitOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.await(this);
    }
}

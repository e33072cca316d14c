/*
 * Resume object for LoadOwner.loadInternal: invokeSuspend stores the result, sets the sign bit of
 * label and calls loadInternal again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class LoadContinuation2 extends Continuation3 {
    public final LoadOwner owner;
    public Object result;
    public int label;

    public LoadContinuation2(LoadOwner loadOwner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = loadOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInternal(this);
    }
}

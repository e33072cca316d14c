/*
 * Saves the resume point of a suspended AppInitContext.initialize call. invokeSuspend sets the
 * label's high bit to mark a resumption and calls initialize again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SuspendCallContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public final AppInitContext owner;

    public SuspendCallContinuation3(AppInitContext context, ContinuationImpl continuation) {
        super(continuation);
        this.owner = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.initialize(this);
    }
}

/*
 * Continuation for SuspendStateOwner.run that keeps a saved string, the last resumed result and
 * the label between suspensions.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final SuspendStateOwner owner;

    public SuspendStateContinuation(SuspendStateOwner suspendStateOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = suspendStateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result, sets the top bit of label and re-enters run with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}

/*
 * Saved state for a suspended ResolverTask.resolve call; resuming stores the result, sets the
 * label's top bit to mark resumption and calls resolve again with a null argument and this
 * continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import unnamed.ContinuationImpl;

public final class LoadableContinuation extends ContinuationImpl {
    public Loadable loadable;
    public Object result;
    public int label;
    public final ResolverTask owner;

    public LoadableContinuation(ResolverTask resolverTask2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = resolverTask2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= 0x80000000;
        return ResolverTask.resolve(owner, null, this);
    }
}

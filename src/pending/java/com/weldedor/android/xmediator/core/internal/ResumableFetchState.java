/*
 * Continuation behind MediationNamesRepository.loadMappings. On resumption it stores the value in
 * result, ORs Integer.MIN_VALUE into state to mark the call as resumed, and invokes loadMappings
 * again with this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ResumableFetchState extends ContinuationImpl {
    public java.lang.Object result;
    public int state;
    public final com.weldedor.android.xmediator.core.internal.MediationNamesRepository owner;

    public ResumableFetchState(com.weldedor.android.xmediator.core.internal.MediationNamesRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Setting only the sign bit leaves the lower bits of the label unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.loadMappings(this);
    }
}

/*
 * Carries a suspended AdSessionStore.loadLastActivityTime call. On resume it records the result,
 * sets the top bit of state while keeping the lower label bits, and re-enters loadLastActivityTime
 * with this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ResumableRecordState extends ContinuationImpl {
    public java.lang.Object result;
    public int state;
    public final com.weldedor.android.xmediator.core.internal.AdSessionStore owner;

    public ResumableRecordState(com.weldedor.android.xmediator.core.internal.AdSessionStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.loadLastActivityTime(this);
    }
}

/*
 * Holds a suspended AdapterLoader2.notifyLoaded call. invokeSuspend stores the resumed value in
 * result, sets the sign bit of state to flag a resumption, and calls notifyLoaded again with this
 * object so the call continues.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ResumableAdState extends ContinuationImpl {
    public java.lang.Object result;
    public int state;
    public final com.weldedor.android.xmediator.core.internal.AdapterLoader2 owner;

    public ResumableAdState(com.weldedor.android.xmediator.core.internal.AdapterLoader2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.notifyLoaded(null, this);
    }
}

/*
 * Continuation for DeviceIdStore.getOrCreateId that also carries a key string across the
 * suspension. invokeSuspend keeps the result, sets the sign bit of state to signal a resumption,
 * and calls getOrCreateId with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ResumableKeyState extends ContinuationImpl {
    public java.lang.String key;
    public java.lang.Object result;
    public int state;
    public final com.weldedor.android.xmediator.core.internal.DeviceIdStore owner;

    public ResumableKeyState(com.weldedor.android.xmediator.core.internal.DeviceIdStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.getOrCreateId(this);
    }
}

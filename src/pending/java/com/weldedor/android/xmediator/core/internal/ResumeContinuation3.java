package com.weldedor.android.xmediator.core.internal;

import unnamed.SuspendContinuation;

/**
 * Carries the suspended state of DeviceIdStore.clearId. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls clearId again with this object so it can continue.
 */
public final class ResumeContinuation3 extends SuspendContinuation {
    public Object result;
    public int label;
    public final DeviceIdStore owner;

    public ResumeContinuation3(DeviceIdStore owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.clearId(this);
    }
}

package com.weldedor.android.xmediator.core.internal;

import unnamed.SuspendContinuation;

/**
 * Carries the suspended state of AdSessionStore.loadTimestamp. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls loadTimestamp again with this object so it can
 * continue.
 */
public final class ConfigContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final AdSessionStore owner;

    public ConfigContinuation(AdSessionStore owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.loadTimestamp(null, this);
    }
}

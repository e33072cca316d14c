/*
 * Continuation for the static MediationInitializer.initDebugSettings that keeps the Activity
 * across a suspension. On resume it stores the result, sets the resumed flag and re-enters with
 * the owning initializer.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;

import unnamed.ContinuationImpl;

public final class ActivitySuspendContinuation extends ContinuationImpl {
    public Activity activity;
    public Object result;
    public int this$bitfield0;
    public final MediationInitializer this$0;

    public ActivitySuspendContinuation(MediationInitializer mediationInitializer, ContinuationImpl c) {
        super(c);
        this.this$0 = mediationInitializer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return MediationInitializer.initDebugSettings(this.this$0, null, this);
    }
}

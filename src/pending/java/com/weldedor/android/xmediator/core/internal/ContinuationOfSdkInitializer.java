/*
 * Keeps the paused state of the static initDebugTools. invokeSuspend stores the resumed value,
 * sets label's sign bit and calls initDebugTools with the owning initializer and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;

import unnamed.kb0;

// Suspend state of SdkInitializer2.initDebugTools.
public final class ContinuationOfSdkInitializer extends kb0 {

    /**
     * The activity, saved across the suspension.
     */
    public Activity activity;

    public Object result;
    public int label;
    public final SdkInitializer2 owner;

    public ContinuationOfSdkInitializer(SdkInitializer2 sdkInitializer, kb0 continuation) {
        super(continuation);
        owner = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return SdkInitializer2.initDebugTools(owner, null, this);
    }
}

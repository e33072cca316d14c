/*
 * Resume state for SettingsStage.run: result, label and a saved value are kept across the
 * suspension. invokeSuspend calls run with only this continuation and returns whatever run
 * returns, including a suspended marker.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SuspendContinuation32 extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public final SettingsStage settingsStage;
    public SuspendContinuation32(final SettingsStage settingsStage, final ContinuationImpl continuation) {
        super(continuation);
        this.settingsStage = settingsStage;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int n = this.label;
        // The sign bit marks a resumed call
        this.label = (n | 0x80000000);
        return this.settingsStage.run(this);
    }
}

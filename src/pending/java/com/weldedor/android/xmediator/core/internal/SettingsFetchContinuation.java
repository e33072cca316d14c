/*
 * Continuation for SettingsFetcher.fetchSettingsAttempt that carries a SettingsFetchState besides
 * result and label. invokeSuspend saves the resumed value, sets the sign bit of label and
 * re-invokes fetchSettingsAttempt with null, 0 and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.SuspendContinuation;

public final class SettingsFetchContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public SettingsFetchState state;
    public final SettingsFetcher owner;

    public SettingsFetchContinuation(SettingsFetcher settingsFetcher, SuspendContinuation continuation) {
        super(continuation);
        this.owner = settingsFetcher;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSettingsAttempt(null, 0, this);
    }
}

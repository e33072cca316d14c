/*
 * Continuation for PreferencesMappingCollector.emit, built from a ContinuationCallback rather than
 * a SuspendContinuation. invokeSuspend saves the resumed value in result, sets the sign bit of
 * label and calls emit again with null and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.SuspendContinuation;

public final class PreferencesCollectorContinuation extends SuspendContinuation {

    public Object result;
    public int label;
    public final PreferencesMappingCollector owner;

    public PreferencesCollectorContinuation(PreferencesMappingCollector preferencesMappingCollector, ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.owner = preferencesMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Resumption frame for PreferencesFlowCollector.emit. invokeSuspend saves the resume value, sets
 * the sign bit of label, and calls emit again with a null value and this frame so it continues
 * from the saved state.
 */
package com.weldedor.android.xmediator.core.internal;

public final class FlowEmitContinuation2 extends unnamed.ContinuationImpl {
    public Object result;
    public int label;
    public final PreferencesFlowCollector collector;

    public FlowEmitContinuation2(PreferencesFlowCollector preferencesFlowCollector, unnamed.ContinuationCallback continuationCallback) {
        super(continuationCallback);
        this.collector = preferencesFlowCollector;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

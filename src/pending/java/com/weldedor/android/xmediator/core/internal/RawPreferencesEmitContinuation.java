/*
 * Continuation for RawPreferencesCollector.emit: when resumed it keeps the incoming value in
 * result, ORs Integer.MIN_VALUE into label, leaving its lower bits intact, and calls emit with
 * null and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class RawPreferencesEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RawPreferencesCollector collector;

    public RawPreferencesEmitContinuation(RawPreferencesCollector collector, ContinuationCallback continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Continuation for MediationMappingsCollector.emit: invokeSuspend saves the resumed value, sets
 * the top bit of label with Integer.MIN_VALUE and calls emit again with a null value and itself.
 * The lower label bits stay as they were.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class MediationMappingsEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediationMappingsCollector collector;

    public MediationMappingsEmitContinuation(MediationMappingsCollector collector, ContinuationCallback continuation) {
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

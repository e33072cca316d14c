/*
 * Resume object for MappingFlowCollector.emit: invokeSuspend stores the result, sets the sign bit
 * of label and calls emit again with a null value and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation2;
import unnamed.Continuation3;

public final class EmitContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public EmitContinuation4(MappingFlowCollector mappingFlowCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = mappingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

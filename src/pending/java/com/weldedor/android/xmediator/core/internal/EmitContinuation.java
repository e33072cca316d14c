/*
 * Continuation frame for ValueMappingCollector.emit: on resumption it stores the result, sets the
 * top bit of label and re-enters emit with a null value and this frame, which carries the state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation2;
import unnamed.Continuation3;

public final class EmitContinuation extends Continuation3 {
    public final ValueMappingCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(ValueMappingCollector valueMappingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = valueMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

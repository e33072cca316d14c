/*
 * Keeps the suspended state of FlowEmitter.emit. On resume it stores the result, sets the label's
 * top bit and re-enters emit with itself, which continues from the saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationBase;
import unnamed.SuspendContinuation;

public final class FlowEmitContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowEmitter emitter;

    public FlowEmitContinuation(FlowEmitter flowEmitter, SuspendContinuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}

/*
 * Keeps the suspended state of CollectingFlow.emit. On resume it stores the result, sets the
 * label's top bit and re-enters emit with itself, so the saved label rather than the null value
 * drives the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationBase;
import unnamed.SuspendContinuation;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CollectingFlow flow;

    public FlowCollectContinuation(CollectingFlow collectingFlow, SuspendContinuation continuation) {
        super(continuation);
        this.flow = collectingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

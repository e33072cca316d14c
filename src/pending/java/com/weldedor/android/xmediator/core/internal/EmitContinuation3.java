/*
 * Resumption state for EventCollector.emit: invokeSuspend records the result, sets the sign bit of
 * label and calls emit with a null value and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class EmitContinuation3 extends n91 {
    public Object result;
    public int label;
    public final EventCollector flow;

    public EmitContinuation3(EventCollector eventCollector, l91 continuation) {
        super(continuation);
        this.flow = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}

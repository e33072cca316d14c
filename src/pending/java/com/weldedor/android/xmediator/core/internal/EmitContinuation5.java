/*
 * Continuation state for ValueCollector.emit. When resumed, it stores the result, sets the sign
 * bit of the label and calls emit again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class EmitContinuation5 extends n91 {
    public final ValueCollector owner;
    public Object result;
    public int label;

    public EmitContinuation5(ValueCollector collector, l91 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

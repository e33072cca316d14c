/*
 * Continuation for ValueCollector.emit. On resume it records the result, sets the top bit of label
 * as the resume flag, and calls emit again with a null value and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector this$0;

    public CollectContinuation2(ValueCollector valueCollector, ContinuationCallback step2) {
        super(step2);
        this.this$0 = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

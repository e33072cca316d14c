/*
 * Continuation frame for StateCollector.collectState: on resumption it records the result, sets
 * the top bit of label and re-enters collectState with null and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class StateCollectContinuation extends Continuation3 {
    public final StateCollector collector;
    public int label;

    public Object result;

    public StateCollectContinuation(StateCollector collector, Continuation3 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collectState(null, this);
    }
}

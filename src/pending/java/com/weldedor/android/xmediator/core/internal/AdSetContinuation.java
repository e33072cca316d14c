package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import unnamed.SuspendContinuation;

/**
 * Holds the state of SessionMetricsCollector.process between suspension points. The request,
 * timestamp and ad-type set are saved locals, label records the resume point, and invokeSuspend
 * re-enters process with this object.
 */
public final class AdSetContinuation extends SuspendContinuation {
    public AdapterRequest request;
    public EvaluationContext timestamp;
    public Set adTypes;
    public Object result;
    public int label;
    public final SessionMetricsCollector owner;

    public AdSetContinuation(SessionMetricsCollector owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.process(null, null, this);
    }
}

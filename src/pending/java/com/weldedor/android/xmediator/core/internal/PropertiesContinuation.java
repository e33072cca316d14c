/*
 * Saved-state record for SessionMetricsCalculator.computeMetricValue, which holds the query, the
 * evaluation context and the ad types across a suspension.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import unnamed.Continuation3;

/** Continuation for [SessionMetricsCalculator.computeMetricValue]; persists the query, context and ad types. */
public final class PropertiesContinuation extends Continuation3 {
    public int flags;
    public final SessionMetricsCalculator owner;

    public MetricQuery request;
    public EvaluationContext date;
    public Set adTypes;
    public Object result;

    public PropertiesContinuation(SessionMetricsCalculator sessionMetricsCalculator, Continuation3 continuation) {
        super(continuation);
        this.owner = sessionMetricsCalculator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so the calculator takes its query and context from this
        // object instead of from the null arguments passed here.
        this.flags |= Integer.MIN_VALUE;
        return owner.computeMetricValue(null, null, this);
    }
}

/*
 * Continuation for StatsReportUseCase.report that keeps a long, a map and that map's iterator
 * across suspensions, so the report can continue walking the map where it stopped.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;
import java.util.Map;

import unnamed.ContinuationImpl;

public final class MapIterationContinuation extends ContinuationImpl {
    public long savedLong;
    public Map savedMap;
    public Iterator savedIterator;
    public Object result;
    public int label;
    public final StatsReportUseCase owner;

    public MapIterationContinuation(StatsReportUseCase statsReportUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = statsReportUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and passes itself back to report, carrying the resumed value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.report(this);
    }
}

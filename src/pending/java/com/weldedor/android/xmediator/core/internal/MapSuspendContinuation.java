/*
 * Continuation for StatsReportUseCase.buildReport. It keeps a use case reference and a map across
 * a suspension, and on resume records the result, flags itself and re-enters buildReport.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.ContinuationImpl;

public final class MapSuspendContinuation extends ContinuationImpl {
    public StatsReportUseCase first;
    public Map map;
    public Object result;
    public int this$bitfield0;
    public final StatsReportUseCase this$0;

    public MapSuspendContinuation(StatsReportUseCase statsReportUseCase, ContinuationImpl c) {
        super(c);
        this.this$0 = statsReportUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return this.this$0.buildReport(this);
    }
}

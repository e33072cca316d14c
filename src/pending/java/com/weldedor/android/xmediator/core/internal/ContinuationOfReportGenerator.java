/*
 * Keeps the paused state of produce. invokeSuspend stores the resumed value, sets label's sign bit
 * and hands this object back to produce.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import unnamed.ib0;
import unnamed.kb0;

// Suspend state of ReportGenerator.produce.
public final class ContinuationOfReportGenerator extends kb0 {

    /**
     * The generator and the partly built report map, saved across the suspension.
     */
    public ReportGenerator generator;
    public Map report;

    public Object result;
    public int label;
    public final ReportGenerator owner;

    public ContinuationOfReportGenerator(ReportGenerator reportCollector, kb0 continuation) {
        super(continuation);
        owner = reportCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.produce((ib0) this);
    }
}

/*
 * Keeps the suspended state of SessionStatsRepository.getReportForDateRange: a timestamp, the
 * resume result and the label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationBase;

public final class DateRangeReportContinuation extends ContinuationBase {
    public long timestamp;
    public Object result;
    public int label;
    public final SessionStatsRepository repository;

    public DateRangeReportContinuation(SessionStatsRepository sessionStatsRepository, ContinuationBase continuation) {
        super(continuation);
        this.repository = sessionStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with this object, and the label's top bit marks it as a
        // resumption that continues from the saved state.
        return this.repository.getReportForDateRange(0L, 0L, this);
    }
}

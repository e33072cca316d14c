/*
 * Continuation for SessionStatsRepositoryImpl.getReportForDateRange: invokeSuspend saves the
 * resumed value, sets label's top bit and calls the method again with 0L, 0L and itself. timestamp
 * is not set in this class.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ReportForDateRangeContinuation extends ContinuationImpl {

    public long timestamp;
    public Object result;
    public int label;

    public final SessionStatsRepositoryImpl repository;

    public ReportForDateRangeContinuation(SessionStatsRepositoryImpl session, ContinuationImpl con) {
        super(con);
        this.repository = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getReportForDateRange(0L, 0L, this);
    }
}

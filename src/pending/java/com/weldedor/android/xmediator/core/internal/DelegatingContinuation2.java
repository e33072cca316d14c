/*
 * Resumption frame for RoomImpressionStatistics.getAverageAdViewingTime. invokeSuspend saves the
 * resume value, sets the sign bit of label to mark a resumed call, and calls the method again with
 * this frame, passing null for its first argument.
 */
package com.weldedor.android.xmediator.core.internal;

public final class DelegatingContinuation2 extends unnamed.ContinuationImpl {
    public Object result;
    public int label;
    public final RoomImpressionStatistics statistics;

    public DelegatingContinuation2(RoomImpressionStatistics roomImpressionStatistics, unnamed.ContinuationImpl continuation) {
        super(continuation);
        this.statistics = roomImpressionStatistics;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.statistics.getAverageAdViewingTime(null, this);
    }
}

/*
 * Holds the state of a suspended deleteImpressionsOlderThan call on RoomImpressionStatistics.
 * Resuming stores the result, sets the label's sign bit and calls the method again with 0L and
 * this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

public final class DelayedContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public final RoomImpressionStatistics statistics;
    public int label;
    public long time;

    public DelayedContinuation(RoomImpressionStatistics scheduler, unnamed.ContinuationImpl completion) {
        super(completion);
        this.statistics = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.statistics.deleteImpressionsOlderThan(0L, this);
    }
}

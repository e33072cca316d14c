/*
 * Resume state for RoomImpressionStatistics.deleteImpressionsOfType: result stores the resumed
 * value and label the resume point. invokeSuspend calls it with null, 0L and itself as the
 * continuation, and returns its value unchanged, including a suspended marker.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final RoomImpressionStatistics statistics;
    public SuspendContinuation4(final RoomImpressionStatistics statistics, final ContinuationImpl continuation) {
        super(continuation);
        this.statistics = statistics;
    }
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int n = this.label;
        // The sign bit marks a resumed call
        this.label = (n | 0x80000000);
        return this.statistics.deleteImpressionsOfType(null, 0L, this);
    }
}

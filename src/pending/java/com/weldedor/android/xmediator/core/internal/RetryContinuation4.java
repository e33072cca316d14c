/*
 * Continuation object for RoomImpressionStatistics.computeAverageEcpm. On resume it stores the
 * result, sets the sign bit of state, and calls computeAverageEcpm again with a null argument and
 * itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class RetryContinuation4 extends unnamed.ContinuationImpl {
    public Object result;
    public int state;
    public final RoomImpressionStatistics owner;

    public RetryContinuation4(RoomImpressionStatistics roomImpressionStatistics, unnamed.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = roomImpressionStatistics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.computeAverageEcpm(null, this);
    }
}

/*
 * Stores the resumed value and sets label's top bit, so label 0 becomes Integer.MIN_VALUE. It then
 * calls getAverageEcpm again with a null first argument and this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

/**
 * Continuation for [RoomImpressionStatistics.getAverageEcpm].
 */
public final class ZdContinuation extends kb0 {

    public Object result;

    public int label;

    public final RoomImpressionStatistics owner;

    public ZdContinuation(RoomImpressionStatistics roomImpressionStatistics, kb0 continuation) {
        super(continuation);
        this.owner = roomImpressionStatistics;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.getAverageEcpm(null, this);
    }
}

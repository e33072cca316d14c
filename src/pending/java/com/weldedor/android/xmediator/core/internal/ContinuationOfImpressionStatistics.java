/*
 * Keeps the paused state of insertImpression. invokeSuspend stores the resumed value, sets label's
 * sign bit and calls insertImpression again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

// Suspend state of RoomImpressionStatistics.insertImpression.
public final class ContinuationOfImpressionStatistics extends kb0 {

    /**
     * The impression being inserted, kept here while the call is suspended so it survives
     * resumption.
     */
    public ImpressionEntity2 impression;

    public Object result;
    public int label;

    public final RoomImpressionStatistics owner;

    public ContinuationOfImpressionStatistics(RoomImpressionStatistics persistImpressionAdapter, kb0 continuation) {
        super(continuation);
        owner = persistImpressionAdapter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.insertImpression((ImpressionEntity2) null, this);
    }
}

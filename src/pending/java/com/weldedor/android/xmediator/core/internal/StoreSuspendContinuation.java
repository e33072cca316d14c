/*
 * Continuation for RoomImpressionStatistics.getSumEcpm. On resume it records the result, sets
 * label's top bit as the resume flag, and calls getSumEcpm again with a null set and itself, so
 * the method carries on from its saved label.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class StoreSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RoomImpressionStatistics this$0;

    public StoreSuspendContinuation(RoomImpressionStatistics roomImpressionStatistics, ContinuationImpl step3) {
        super(step3);
        this.this$0 = roomImpressionStatistics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSumEcpm((Set) null, (ContinuationCallback) this);
    }
}

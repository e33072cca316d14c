/*
 * Holds the suspended state of RoomImpressionStatistics.countImpressionsByType, including the ad
 * type, so that the method can resume.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.ContinuationImpl;

public final class AdTypeContinuation extends ContinuationImpl {
    public AdType adType;
    public Object result;
    public int label;
    public final RoomImpressionStatistics owner;

    public AdTypeContinuation(RoomImpressionStatistics roomImpressionStatistics, ContinuationImpl completion) {
        super(completion);
        this.owner = roomImpressionStatistics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks a resumed call. The null ad type is passed because the
        // pending state is carried by this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.countImpressionsByType((AdType) null, (ContinuationImpl) this);
    }
}

/*
 * Holds the suspended state of a SessionStatsRepositoryImpl.trackImpression call, with adType and
 * the state2 label kept across the suspension. invokeSuspend stores the resumed value, sets the
 * sign bit of state2 to flag a resumption, and re-enters trackImpression with this object so it
 * continues from the saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.ContinuationImpl;

public final class AdTypeWaterfallContinuation extends ContinuationImpl {
    public AdType adType;
    public int state2;
    public java.lang.Object result;
    public final com.weldedor.android.xmediator.core.internal.SessionStatsRepositoryImpl owner;

    public AdTypeWaterfallContinuation(com.weldedor.android.xmediator.core.internal.SessionStatsRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.state2 |= Integer.MIN_VALUE;
        return owner.trackImpression(null, null, 0.0f, this);
    }
}

/*
 * Continuation for SessionStatsRepository.trackClose that keeps the AdType across a suspension. On
 * resume it stores the result, sets the resumed flag and re-enters trackClose.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.ContinuationImpl;

public final class AdTypeSuspendContinuation extends ContinuationImpl {
    public AdType adType;
    public Object result;
    public int this$bitfield0;
    public final SessionStatsRepository this$0;

    public AdTypeSuspendContinuation(SessionStatsRepository sessionStatsRepository, ContinuationImpl c) {
        super(c);
        this.this$0 = sessionStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        // The nulls and 0L are placeholders. The saved adType and the flagged continuation let
        // trackClose continue where it stopped.
        return this.this$0.trackClose(null, null, 0L, this);
    }
}

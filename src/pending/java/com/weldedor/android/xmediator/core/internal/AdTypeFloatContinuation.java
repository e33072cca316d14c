/*
 * Resumes SessionStatsRepository.trackImpression after a suspension: invokeSuspend records the
 * delivered result and re-enters that method with this object, which holds the label and an AdType
 * between steps.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.BaseContinuation;

public final class AdTypeFloatContinuation extends BaseContinuation {
    public AdType L$0;
    public Object result;
    public int label;
    public final SessionStatsRepository owner;

    public AdTypeFloatContinuation(SessionStatsRepository owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is resumed through this continuation.
        this.label |= 0x80000000;
        return this.owner.trackImpression(null, null, 0.0F, this);
    }
}

/*
 * Resumes ImpressionRepository.countImpressions after a suspension: invokeSuspend keeps the
 * delivered result and calls that method again with this object, which carries the label and an
 * AdType across steps.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import unnamed.BaseContinuation;

final class ImpressionCountContinuation extends BaseContinuation {
    public AdType L$0;
    public Object result;
    public int label;
    public final ImpressionRepository owner;

    public ImpressionCountContinuation(ImpressionRepository owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspend function is resumed through this continuation.
        this.label |= 0x80000000;
        return this.owner.countImpressions((AdType) null, (BaseContinuation) this);
    }
}

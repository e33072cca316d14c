/*
 * Continuation for ConsentGatherer.gatherConsent. On resume it keeps the value in result, sets the
 * top bit of label, and re-enters gatherConsent with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.cmp.ConsentGatherer;

import unnamed.ContinuationImpl;

public final class CmpContinuation extends ContinuationImpl {
    /**
     * Holds a CmpInstance between resumptions; nothing in this class writes it.
     */
    public CmpInstance instance;
    public Object result;
    public int label;
    public final ConsentGatherer owner;

    public CmpContinuation(ConsentGatherer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.gatherConsent((CmpInstance) null, (ContinuationImpl) this);
    }
}

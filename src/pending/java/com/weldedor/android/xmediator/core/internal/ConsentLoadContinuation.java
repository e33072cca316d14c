/*
 * Continuation for ConsentCoordinator.fetchConsentInformation. invokeSuspend saves the resumed
 * value in result, sets the top bit of label, and calls fetchConsentInformation again with this
 * object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.ConsentInformation;

import unnamed.ContinuationImpl;

public final class ConsentLoadContinuation extends ContinuationImpl {
    /**
     * A ConsentInformation slot the owner can fill between resumptions; this class never writes
     * it.
     */
    public ConsentInformation consentInformation;
    public Object result;
    public int label;
    public final ConsentCoordinator owner;

    public ConsentLoadContinuation(ConsentCoordinator owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConsentInformation(this);
    }
}

/*
 * Holds the suspension state for EnrichedConsentRepositoryImpl.loadConsent. When resumed, it
 * stores the result and calls loadConsent again with itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class HolderContinuation extends ContinuationImpl {
    public Object resultRef;
    public int result;
    public final EnrichedConsentRepositoryImpl owner;

    public HolderContinuation(EnrichedConsentRepositoryImpl enrichedConsentRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = enrichedConsentRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultRef = obj;
        // Sets the sign bit of result and keeps its lower bits unchanged.
        this.result |= Integer.MIN_VALUE;
        return owner.loadConsent(this);
    }
}

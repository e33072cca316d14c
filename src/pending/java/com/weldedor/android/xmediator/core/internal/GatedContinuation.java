/*
 * Keeps the resume value and label for a suspended AdRepositoryFillerServiceDefault.waitForRetry
 * call. Resuming stores the value and re-enters waitForRetry with this object as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class GatedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdRepositoryFillerServiceDefault service;

    public GatedContinuation(AdRepositoryFillerServiceDefault adRepositoryFillerServiceDefault, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = adRepositoryFillerServiceDefault;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the resumed call continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.service.waitForRetry(this);
    }
}

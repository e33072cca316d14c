/*
 * Holds the suspended state of DeferredResultProvider.awaitResult: the resume value, the label and
 * a slot for a CompletableDeferred. Resuming stores the value and calls awaitResult again with
 * this object as its continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.coroutines.CompletableDeferred;

import unnamed.ContinuationImpl;

public final class DeferredContinuation extends ContinuationImpl {
    public CompletableDeferred deferred;
    public Object result;
    public int label;
    public final DeferredResultProvider provider;

    public DeferredContinuation(DeferredResultProvider deferredResultProvider, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.provider = deferredResultProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the resumed call continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.provider.awaitResult(this);
    }
}

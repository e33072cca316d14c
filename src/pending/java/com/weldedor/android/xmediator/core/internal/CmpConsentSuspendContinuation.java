/*
 * Holds the resume state for ConsentGatherer.runConsentFlow. Its fields carry the application, the
 * consent information, a mutex and other saved state across suspensions. On resume it stores the
 * incoming value and re-enters runConsentFlow with null arguments, passing itself as the
 * continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.api.entities.ConsentInformation;
import com.drabenex.xmediator.core.domain.cmp.ConsentGatherer;

import kotlinx.coroutines.sync.Mutex;

import unnamed.ContinuationImpl;

public final class CmpConsentSuspendContinuation extends ContinuationImpl {
    public Object savedState;
    public Application application;
    public ConsentInformation consentInformation;
    /**
     * Slot that keeps a Mutex reference across a suspension of the consent flow.
     */
    public Mutex mutex;
    public Object result;
    public int label;
    public final ConsentGatherer gatherer;

    public CmpConsentSuspendContinuation(ConsentGatherer consentGatherer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.gatherer = consentGatherer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.gatherer.runConsentFlow(null, null, null, this);
    }
}

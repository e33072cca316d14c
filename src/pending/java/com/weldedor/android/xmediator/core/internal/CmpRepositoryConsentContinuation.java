/*
 * Holds the state of a suspended applyConsent call on the consent repository, with fields for the
 * application, consent information and mutex involved. On resume, invokeSuspend keeps the result,
 * sets the highest bit of label, and calls applyConsent again with null arguments and itself as
 * the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import com.drabenex.xmediator.core.api.entities.ConsentInformation;
import com.drabenex.xmediator.core.domain.cmp.CmpRepository;

import kotlinx.coroutines.sync.Mutex;

import unnamed.Continuation3;

public final class CmpRepositoryConsentContinuation extends Continuation3 {
    public Object outcome;
    public Application application;
    public ConsentInformation consent;
    public Mutex mutex;
    public Object result;
    public int label;
    public final CmpRepository owner;

    public CmpRepositoryConsentContinuation(CmpRepository repository, Continuation3 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyConsent(null, null, null, this);
    }
}

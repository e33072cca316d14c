/*
 * Shared mediation state plus consent lookups. The constructor builds a scope on the default
 * dispatcher, a ConsentPreferencesReader2 over the Application, a TcfConsentDecoder and an
 * AcConsentParser, and sets up the atomic holders. It then starts a ConsentPreferencesReader in
 * that scope and adds a ConsentChangeListener to the reader's listeners. The getters read the
 * atomic holders, so reads from any thread see the latest set value. shouldAllow asks the TCF
 * decoder and shouldBlock asks the AC parser, both through isAllowed.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

import unnamed.ch0;
import unnamed.g91;
import unnamed.ua1;

public final class MediationStateProvider implements MediationState {
    public final AtomicReference adFormat;
    public final AtomicReference adUnitName;
    public final ConsentSource cache;
    public final ConsentDecoder tracker;
    public final ConsentDecoder timer;
    public final AtomicInteger errorCode;
    public final AtomicReference errorMessage;
    public final AtomicReference lastMediator;
    public final AtomicReference placementId;

    public MediationStateProvider(Application application) {
        g91 scope = ua1.a((CoroutineContext) new CoroutineDispatchers().defaultDispatcher.getValue());
        ConsentPreferencesReader2 preferencesReader = new ConsentPreferencesReader2(application, scope);
        TcfConsentDecoder tcfDecoder = new TcfConsentDecoder();
        AcConsentParser acParser = new AcConsentParser();
        // The fields are typed by interface, but the casts below need cache to be a
        // ConsentPreferencesReader2.
        this.cache = preferencesReader;
        this.tracker = tcfDecoder;
        this.timer = acParser;
        this.placementId = new AtomicReference(null);
        this.lastMediator = new AtomicReference(null);
        // errorCode starts at -1, not 0, so getErrorCode returns -1 until it is set; the string
        // holders return null until then.
        this.errorCode = new AtomicInteger(-1);
        this.adFormat = new AtomicReference(null);
        this.adUnitName = new AtomicReference(null);
        this.errorMessage = new AtomicReference(null);

        // The same listener object goes to the started reader and into the reader's listeners
        // list.
        ConsentChangeListener listener = new ConsentChangeListener(this);
        ConsentPreferencesReader reader = new ConsentPreferencesReader((ConsentPreferencesReader2) this.cache, listener, null);
        ch0.f(scope, null, null, reader, 3);
        ((ConsentPreferencesReader2) this.cache).listeners.add(listener);
    }

    @Override
    public final String getAdUnitName() {
        return (String) this.adUnitName.get();
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode.get();
    }

    @Override
    public final String getAdFormat() {
        return (String) this.adFormat.get();
    }

    @Override
    public final String getPlacementId() {
        return (String) this.placementId.get();
    }

    @Override
    public final String getLastMediator() {
        return (String) this.lastMediator.get();
    }

    @Override
    public final String getErrorMessage() {
        return (String) this.errorMessage.get();
    }

    /**
     * Returns the AC parser's isAllowed result for the mediator id unchanged.
     */
    @Override
    public final Boolean shouldBlock(int mediatorId) {
        return this.timer.isAllowed(mediatorId);
    }

    /**
     * Returns the TCF decoder's isAllowed result for the mediator id unchanged.
     */
    @Override
    public final Boolean shouldAllow(int mediatorId) {
        return this.tracker.isAllowed(mediatorId);
    }
}

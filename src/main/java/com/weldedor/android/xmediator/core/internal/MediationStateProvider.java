/*
 * Shared mediation state plus consent lookups. The constructor builds a scope on the default
 * dispatcher, a ConsentPreferencesReader over the Application, a TcfConsentDecoder and an
 * AcConsentParser, and sets up the atomic holders. It then starts a ConsentPreferencesRefresher in
 * that scope and adds a ConsentChangeListener to the reader's listeners. The getters read the
 * atomic holders, so reads from any thread see the latest set value. hasTcConsent asks the TCF
 * decoder and hasAcConsent asks the AC parser.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class MediationStateProvider implements ConsentProvider, ConsentStrings {
    public final AtomicReference gppString;
    public final AtomicReference tcString;
    public final ConsentReader consentReader;
    public final VendorConsentProvider tcfDecoder;
    public final ConsentDecoder acDecoder;
    public final AtomicInteger gdprApplies;
    public final AtomicReference gppSectionId;
    public final AtomicReference usPrivacy;
    public final AtomicReference acString;

    public MediationStateProvider(Application application) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope((CoroutineContext) new CoroutineDispatchers().defaultDispatcher.getValue());
        ConsentPreferencesReader preferencesReader = new ConsentPreferencesReader(application, scope);
        TcfConsentDecoder tcfDecoder = new TcfConsentDecoder();
        AcConsentParser acParser = new AcConsentParser();
        // The fields are typed by interface, but the casts below need consentReader to be a
        // ConsentPreferencesReader.
        this.consentReader = preferencesReader;
        this.tcfDecoder = tcfDecoder;
        this.acDecoder = acParser;
        this.acString = new AtomicReference(null);
        this.usPrivacy = new AtomicReference(null);
        // gdprApplies starts at -1, not 0, so gdprApplies() returns -1 until it is set; the string
        // holders return null until then.
        this.gdprApplies = new AtomicInteger(-1);
        this.gppString = new AtomicReference(null);
        this.tcString = new AtomicReference(null);
        this.gppSectionId = new AtomicReference(null);

        // The same listener object goes to the started refresher and into the reader's listeners
        // list.
        ConsentChangeListener listener = new ConsentChangeListener(this);
        ConsentPreferencesRefresher refresher = new ConsentPreferencesRefresher((ConsentPreferencesReader) this.consentReader, listener, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, refresher);
        ((ConsentPreferencesReader) this.consentReader).listeners.add(listener);
        ((ConsentPreferencesReader) this.consentReader).register();
    }

    @Override
    public final ConsentStrings getConsentStrings() {
        return this;
    }

    @Override
    public final String tcString() {
        return (String) this.tcString.get();
    }

    @Override
    public final int gdprApplies() {
        return this.gdprApplies.get();
    }

    public final String gppString() {
        return (String) this.gppString.get();
    }

    @Override
    public final String acString() {
        return (String) this.acString.get();
    }

    @Override
    public final String usPrivacyString() {
        return (String) this.usPrivacy.get();
    }

    public final String gppSectionId() {
        return (String) this.gppSectionId.get();
    }

    /**
     * Returns the AC parser's answer for the vendor id unchanged.
     */
    @Override
    public final Boolean hasAcConsent(int vendorId) {
        return this.acDecoder.contains(vendorId);
    }

    /**
     * Returns the TCF decoder's answer for the vendor id unchanged.
     */
    @Override
    public final Boolean hasTcConsent(int vendorId) {
        return this.tcfDecoder.hasVendorConsent(vendorId);
    }
}

/*
 * Suspend lambda that refreshes a ConsentPreferencesReader from the IAB consent keys stored in
 * SharedPreferences and then pushes the result to a ConsentSink. It copies the TCF string, the
 * additional-consent string, the US privacy string and gdprApplies into the state's atomic fields,
 * and also copies the two GPP keys when the GPP toggle is on. applyTo runs only after every read,
 * so the sink gets one complete snapshot. It never suspends and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.SharedPreferences;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConsentPreferencesRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared state whose atomic fields are overwritten on each run, so concurrent readers see each
     * value replaced whole.
     */
    public final ConsentPreferencesReader consentState;
    /**
     * Receives the refreshed state through applyTo at the end of each run.
     */
    public final ConsentChangeListener sink;

    public ConsentPreferencesRefresher(ConsentPreferencesReader consentState, ConsentChangeListener sink, Continuation continuation) {
        super(2, continuation);
        this.consentState = consentState;
        this.sink = sink;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope argument is not kept; a new run needs only the captured state and
        // sink.
        return new ConsentPreferencesRefresher(this.consentState, this.sink, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentPreferencesRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ConsentPreferencesReader state = this.consentState;
        AtomicReference tcString = state.tcString;
        SharedPreferences sharedPreferences = (SharedPreferences) state.preferences$delegate.getValue();
        // A missing key stores null, which clears any value kept from an earlier run and does not
        // leave it stale.
        tcString.set(sharedPreferences.getString("IABTCF_TCString", (String) null));
        AtomicReference additionalConsent = state.acString;
        additionalConsent.set(sharedPreferences.getString("IABTCF_AddtlConsent", (String) null));
        AtomicReference usPrivacy = state.usPrivacy;
        usPrivacy.set(sharedPreferences.getString("IABUSPrivacy_String", (String) null));
        AtomicInteger gdprApplies = state.gdprApplies;
        // -1 stands for an absent key, so it stays distinct from the 0 and 1 values that the IAB
        // TCF stores for gdprApplies.
        gdprApplies.set(sharedPreferences.getInt("IABTCF_gdprApplies", -1));
        // When the toggle is off, gppString and gppSid are not touched and keep whatever they held
        // before.
        if (XMediatorToggles.INSTANCE.isConsentGppStringEnabled()) {
            AtomicReference gppString = state.gppString;
            gppString.set(sharedPreferences.getString("IABGPP_HDR_GppString", (String) null));
            AtomicReference gppSid = state.gppSectionId;
            gppSid.set(sharedPreferences.getString("IABGPP_GppSID", (String) null));
        }
        // Must stay after all the reads above so the sink never sees a half-updated state.
        this.consentState.applyTo(this.sink);
        return Unit.INSTANCE;
    }
}

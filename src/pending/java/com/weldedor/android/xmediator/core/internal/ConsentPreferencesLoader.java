/*
 * A suspend lambda that refreshes a DefaultConsentReader's cached consent values from
 * SharedPreferences and then syncs them to a ConsentTarget. invokeSuspend copies the TC string,
 * the additional-consent string, the US privacy string and the gdprApplies flag into the reader's
 * atomic holders. It adds the GPP string and section id only when the GPP toggle is on. It calls
 * syncTo last. The scope argument given to create is not used.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.SharedPreferences;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ConsentPreferencesLoader extends SuspendLambda implements Function2 {
    public final DefaultConsentReader reader;
    public final ConsentTarget target;

    public ConsentPreferencesLoader(DefaultConsentReader defaultConsentReader, ConsentTarget consentTarget, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.reader = defaultConsentReader;
        this.target = consentTarget;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new ConsentPreferencesLoader(this.reader, this.target, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentPreferencesLoader) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DefaultConsentReader defaultConsentReader = this.reader;
        // Every read goes through the reader's lazily created SharedPreferences. A string key that
        // is missing stores null in its AtomicReference.
        AtomicReference atomicReference = defaultConsentReader.lastTcString;
        atomicReference.set(((SharedPreferences) defaultConsentReader.preferencesLazy.getValue()).getString("IABTCF_TCString", null));
        AtomicReference atomicReference2 = defaultConsentReader.lastAcString;
        atomicReference2.set(((SharedPreferences) defaultConsentReader.preferencesLazy.getValue()).getString("IABTCF_AddtlConsent", null));
        AtomicReference atomicReference3 = defaultConsentReader.lastUsPrivacy;
        atomicReference3.set(((SharedPreferences) defaultConsentReader.preferencesLazy.getValue()).getString("IABUSPrivacy_String", null));
        AtomicInteger atomicInteger = defaultConsentReader.lastGdprApplies;
        // A missing gdprApplies entry stores -1, which keeps it distinct from any stored value of
        // 0 or 1.
        atomicInteger.set(((SharedPreferences) defaultConsentReader.preferencesLazy.getValue()).getInt("IABTCF_gdprApplies", -1));
        // With the toggle off, the two GPP holders are left untouched and keep whatever they held
        // before this load.
        if (XMediatorToggles.INSTANCE.isConsentGppStringEnabled$com_weldedor_android_xmediator_core()) {
            AtomicReference atomicReference4 = defaultConsentReader.lastGppString;
            atomicReference4.set(((SharedPreferences) defaultConsentReader.preferencesLazy.getValue()).getString("IABGPP_HDR_GppString", null));
            AtomicReference atomicReference5 = defaultConsentReader.lastGppSectionId;
            atomicReference5.set(((SharedPreferences) defaultConsentReader.preferencesLazy.getValue()).getString("IABGPP_GppSID", null));
        }
        // This call runs after all the reads, so syncTo works from this pass's values instead of a
        // mix of old and new ones.
        this.reader.syncTo(this.target);
        return Unit.INSTANCE;
    }
}

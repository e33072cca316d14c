/*
 * Runs as the coroutine body of a preferences edit that writes one string under the store's
 * cacheKey, replacing any earlier value there. create copies the store and value into a new
 * instance and keeps the preferences argument, and invoke runs that instance's invokeSuspend at
 * once, so the write completes without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferenceStringSetter2 extends SuspendLambda implements Function2 {
    public Object preferences;
    public final CdnFallbackCache store;
    public final String value;

    public PreferenceStringSetter2(CdnFallbackCache cdnFallbackCache, String str, unnamed.ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.store = cdnFallbackCache;
        this.value = str;
    }

    @Override
    public final unnamed.ContinuationCallback create(Object obj, unnamed.ContinuationCallback continuationCallback) {
        PreferenceStringSetter2 cdnFallbackStore$updateMediationNamesMappings$2 = new PreferenceStringSetter2(this.store, this.value, continuationCallback);
        cdnFallbackStore$updateMediationNamesMappings$2.preferences = obj;
        return cdnFallbackStore$updateMediationNamesMappings$2;
    }

    @Override
    public final Object invoke(Object preferences, Object continuationCallback) {
        // The argument is cast to MutablePreferences before create, so any other type fails here
        // with ClassCastException.
        return ((PreferenceStringSetter2) create((MutablePreferences) preferences, (unnamed.ContinuationCallback) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the write, so nothing is set in that case.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.store.cacheKey, this.value);
        return Unit.INSTANCE;
    }
}

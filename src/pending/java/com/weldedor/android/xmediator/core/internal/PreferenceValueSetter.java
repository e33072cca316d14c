/*
 * Runs as the coroutine body of a preferences edit that stores the given id string under
 * DeviceIdStore.idKey, overwriting any id already saved. create copies the value into a new
 * instance holding the preferences argument, and invoke runs it at once, so the edit never
 * suspends.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferenceValueSetter extends SuspendLambda implements Function2 {
    public Object preferences;
    public final String value;

    public PreferenceValueSetter(String str, unnamed.ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.value = str;
    }

    @Override
    public final unnamed.ContinuationCallback create(Object obj, unnamed.ContinuationCallback continuationCallback) {
        PreferenceValueSetter deviceIdStore$saveId$2 = new PreferenceValueSetter(this.value, continuationCallback);
        deviceIdStore$saveId$2.preferences = obj;
        return deviceIdStore$saveId$2;
    }

    @Override
    public final Object invoke(Object preferences, Object continuationCallback) {
        // Any argument other than MutablePreferences throws ClassCastException here.
        MutablePreferences preferences2 = (MutablePreferences) preferences;
        return ((PreferenceValueSetter) create((Object) preferences2, (unnamed.ContinuationCallback) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the id is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(DeviceIdStore.idKey, this.value);
        return Unit.INSTANCE;
    }
}

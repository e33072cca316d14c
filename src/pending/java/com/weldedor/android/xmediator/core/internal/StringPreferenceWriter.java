/*
 * Edit block for a preferences DataStore that writes one string value for a WaterfallCache. create
 * binds a new copy to the MutablePreferences being edited, and invoke runs it immediately.
 * invokeSuspend builds the key from key, ':' and the owner's keySuffix, then sets value under it.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.StringBuilderHelper;
import unnamed.SuspendLambda;

public final class StringPreferenceWriter extends SuspendLambda implements Function2 {
    public Object preferences;
    public final String key;
    public final WaterfallCache owner;
    public final String value;

    public StringPreferenceWriter(WaterfallCache waterfallCache, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.owner = waterfallCache;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringPreferenceWriter stringPreferenceWriter = new StringPreferenceWriter(this.owner, this.key, this.value, continuation);
        // The preferences object being edited arrives as the first argument and is kept here for
        // invokeSuspend.
        stringPreferenceWriter.preferences = obj;
        return stringPreferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringPreferenceWriter) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when a failed Result is passed in, so nothing is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(PreferencesKeys.stringKey(StringBuilderHelper.startWith(this.key, ':').append(this.owner.keySuffix).toString()), this.value);
        return Unit.INSTANCE;
    }
}

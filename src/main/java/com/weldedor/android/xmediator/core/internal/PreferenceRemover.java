/*
 * Runs as the coroutine body of a preferences edit that removes
 * ApiResponseStorage.USER_CONTEXT_KEY from the MutablePreferences it is given. create stores the
 * preferences argument in a new instance, and invoke runs that instance's invokeSuspend at once,
 * so the removal finishes with no suspension point.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public PreferenceRemover(Continuation continuationCallback) {
        super(2, continuationCallback);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        PreferenceRemover consentCmpStore$clear$2 = new PreferenceRemover(continuationCallback);
        consentCmpStore$clear$2.preferences = obj;
        return consentCmpStore$clear$2;
    }

    @Override
    public final Object invoke(Object preferences, Object continuationCallback) {
        // The argument must be MutablePreferences; any other type fails here with
        // ClassCastException.
        MutablePreferences mutablePreferences = (MutablePreferences) preferences;
        return ((PreferenceRemover) create((Object) mutablePreferences, (Continuation) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any key is removed.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).remove(ApiResponseStorage.USER_CONTEXT_KEY);
        return Unit.INSTANCE;
    }
}

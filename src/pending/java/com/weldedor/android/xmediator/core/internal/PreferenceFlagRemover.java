/*
 * DataStore edit block that deletes the ConsentCoordinator child-directed key from the
 * MutablePreferences it receives. create binds the preferences to a fresh instance, invoke runs
 * that instance at once, and invokeSuspend removes the key without suspending and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferenceFlagRemover extends SuspendLambda implements Function2 {
    public Object preferences;

    public PreferenceFlagRemover(unnamed.ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
    }

    @Override // unnamed.SuspendLambda
    public final unnamed.ContinuationCallback create(Object obj, unnamed.ContinuationCallback continuationCallback) {
        PreferenceFlagRemover preferenceFlagRemover = new PreferenceFlagRemover(continuationCallback);
        // invokeSuspend reads the preferences from this field, so create must run before it.
        preferenceFlagRemover.preferences = obj;
        return preferenceFlagRemover;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferenceFlagRemover) create((MutablePreferences) obj, (unnamed.ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        unnamed.CoroutineSingletons coroutineSingletons = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown, and the key stays in place.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).remove(ConsentCoordinator.childDirectedKey);
        return Unit.INSTANCE;
    }
}

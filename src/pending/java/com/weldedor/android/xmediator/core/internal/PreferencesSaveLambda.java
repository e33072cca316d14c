/*
 * Writes FallbackProperties into a preferences store for InitFallbackCache. The properties go in
 * as JSON under the owner's cache key, and the current clock reading goes under its saved-at key.
 * It is invoked with a MutablePreferences and a continuation; invoke makes a fresh copy holding
 * that preferences object and runs it.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferencesSaveLambda extends SuspendLambda implements Function2 {
    public Object editor;
    public final InitFallbackCache owner;
    public final FallbackProperties properties;

    public PreferencesSaveLambda(InitFallbackCache initFallbackCache, FallbackProperties properties, ContinuationCallback continuation) {
        super(2, continuation);
        this.owner = initFallbackCache;
        this.properties = properties;
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback continuation) {
        // A new instance per call keeps each run's editor separate, so the same lambda can be
        // invoked more than once.
        PreferencesSaveLambda copy = new PreferencesSaveLambda(this.owner, this.properties, continuation);
        copy.editor = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PreferencesSaveLambda)this.create(((MutablePreferences)value), ((ContinuationCallback)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before anything is written.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences)this.editor;
        preferences.set(this.owner.cacheKey, this.owner.gson.toJson(FallbackProperties.toDto(this.properties)));
        // Both values go into the same preferences object, so the saved-at time goes with the JSON
        // written just above.
        preferences.set(this.owner.cacheSavedAtKey, ((Long)this.owner.clock.now()));
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend lambda that takes a MutablePreferences and writes the holder's current
 * value under PreferenceKeys.valueKey. It finishes without ever suspending. create makes a fresh
 * copy bound to the given preferences, and invoke runs that copy, so this instance is never
 * mutated by a call.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.MutablePreferences;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class CollectEventsLambda extends SuspendLambda implements Function2 {
    public Object event;
    public final PreferenceValueHolder holder;

    public CollectEventsLambda(PreferenceValueHolder preferenceValueHolder, Continuation continuationVar) {
        super(2, continuationVar);
        this.holder = preferenceValueHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationVar) {
        CollectEventsLambda lambda = new CollectEventsLambda(this.holder, continuationVar);
        lambda.event = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to MutablePreferences, so any other type throws
        // ClassCastException before the body runs.
        return ((CollectEventsLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption carried a failure, it is rethrown here and nothing is written.
        ResultKt.throwOnFailure($result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.event;
        // holder.value is read when the body runs, not when the lambda was created, so later
        // changes to the holder are picked up.
        mutablePreferences.set(PreferenceKeys.valueKey, this.holder.value);
        return Unit.INSTANCE;
    }
}

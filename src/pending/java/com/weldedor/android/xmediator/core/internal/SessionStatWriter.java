/*
 * Stores one string preference under a key built from a session id and the owning cache's key
 * suffix. create copies the cache, session id and value into a fresh instance and keeps the
 * preferences object in scope. invoke runs invokeSuspend on that copy, which writes synchronously
 * and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.MutablePreferences;
import unnamed.Preferences;
import unnamed.ResultKt;
import unnamed.StringBuilderStart;
import unnamed.SuspendLambda;

public final class SessionStatWriter extends SuspendLambda implements Function2 {
    public Object scope;
    public final WaterfallCache owner;
    public final String $sessionId;
    public final String $value;

    public SessionStatWriter(WaterfallCache waterfallCache, String str, String str2, Continuation2 c) {
        super(2, c);
        this.owner = waterfallCache;
        this.$sessionId = str;
        this.$value = str2;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 c) {
        SessionStatWriter writer = new SessionStatWriter(this.owner, this.$sessionId, this.$value, c);
        writer.scope = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object c) {
        return ((SessionStatWriter) create((MutablePreferences) obj, (Continuation2) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences self = (MutablePreferences) this.scope;
        WaterfallCache cache = this.owner;
        // Key has the form "<sessionId>:<suffix>"
        String key = StringBuilderStart.of(this.$sessionId, ':').append(cache.keySuffix).toString();
        Preferences.Key preferenceKey = new Preferences.Key<>(key);
        String value = this.$value;
        // The value is written as given; the key object is created anew from the built string on
        // every call.
        self.g(preferenceKey, value);
        return Unit.INSTANCE;
    }
}

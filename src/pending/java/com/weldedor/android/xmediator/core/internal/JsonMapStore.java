/*
 * Writes a map under the remote config preference key, turned into JSON with the owning
 * repository's Gson instance, or removes that key when the map is null. create copies the captured
 * map and repository into a new instance and keeps the preferences object in scope. invoke runs
 * invokeSuspend on that copy, which finishes synchronously and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.MutablePreferences;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class JsonMapStore extends SuspendLambda implements Function2 {
    public Object scope;
    public final Map $json;
    public final RemoteConfigRepository owner;

    public JsonMapStore(Map map, RemoteConfigRepository repository, Continuation2 c) {
        super(2, c);
        this.$json = map;
        this.owner = repository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 c) {
        JsonMapStore store = new JsonMapStore(this.$json, this.owner, c);
        store.scope = obj;
        return store;
    }

    @Override
    public final Object invoke(Object obj, Object c) {
        return ((JsonMapStore) create((MutablePreferences) obj, (Continuation2) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences self = (MutablePreferences) this.scope;
        Map map = this.$json;
        // A null map removes the key entirely, so a later read finds no stored config at all.
        if (map == null) {
            self.e(RemoteConfigRepository.REMOTE_CONFIG_KEY);
        } else {
            // Any earlier JSON under this key is replaced by the new text.
            self.f(RemoteConfigRepository.REMOTE_CONFIG_KEY, this.owner.gson.toJson(map));
        }
        return Unit.INSTANCE;
    }
}

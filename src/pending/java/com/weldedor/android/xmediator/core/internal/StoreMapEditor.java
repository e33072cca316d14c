/*
 * Edit block for a preferences DataStore that stores the remote config map as JSON. create builds
 * a new copy bound to the MutablePreferences being edited, and invoke runs that copy at once.
 * invokeSuspend then writes RemoteConfigRepository.REMOTE_CONFIG_KEY with the repository's Gson
 * output, or removes the key when the map is null.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class StoreMapEditor extends SuspendLambda implements Function2 {
    public Object preferences;
    public final Map map;
    public final RemoteConfigRepository this$0;

    public StoreMapEditor(Map map, RemoteConfigRepository remoteConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.map = map;
        this.this$0 = remoteConfigRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StoreMapEditor storeMapEditor = new StoreMapEditor(this.map, this.this$0, continuation);
        // The preferences object being edited arrives as the first argument and is kept here for
        // invokeSuspend.
        storeMapEditor.preferences = obj;
        return storeMapEditor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreMapEditor) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value passed in is a failed Result, before any preference is touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Map map2 = this.map;
        // A null map removes the stored config, so a later read finds no key instead of JSON text.
        if (map2 == null) {
            mutablePreferences.remove(RemoteConfigRepository.REMOTE_CONFIG_KEY);
        } else {
            mutablePreferences.set(RemoteConfigRepository.REMOTE_CONFIG_KEY, this.this$0.gson.toJson(map2));
        }
        return Unit.INSTANCE;
    }
}

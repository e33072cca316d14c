/*
 * DataStore edit lambda that serializes the hosts list to JSON with the repository's Gson and
 * stores it under HostRepository.savedHostsKey, replacing any earlier value at that key. invoke
 * makes a copy through create that captures the MutablePreferences, then runs the body, which
 * never suspends.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferencesJsonWriter extends SuspendLambda implements Function2 {
    public Object preferences;
    public final HostRepository repository;
    public final List hosts;

    public PreferencesJsonWriter(HostRepository hostRepository, List list, ContinuationCallback continuationCallback1) {
        super(2, continuationCallback1);
        this.repository = hostRepository;
        this.hosts = list;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback1) {
        // The copy shares the same repository and list objects; only the preferences slot is new.
        PreferencesJsonWriter userPrefs = new PreferencesJsonWriter(this.repository, this.hosts, continuationCallback1);
        userPrefs.preferences = obj;
        return userPrefs;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PreferencesJsonWriter) create((MutablePreferences) p1, (ContinuationCallback) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(HostRepository.savedHostsKey, this.repository.gson.toJson(this.hosts));
        return Unit.INSTANCE;
    }
}

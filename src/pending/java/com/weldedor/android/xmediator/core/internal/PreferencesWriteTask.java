/*
 * Suspend block over DataStore MutablePreferences that copies AdSessionStore.sessionCount under
 * AdSessionStore.sessionCountKey. invoke builds a new task via create, which stores the
 * MutablePreferences argument in the preferences field, then runs invokeSuspend on that copy.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferencesWriteTask extends SuspendLambda implements Function2 {
    /**
     * Set only by create; on an instance built straight from the constructor it stays null, so
     * invokeSuspend must be reached through create.
     */
    public Object preferences;

    public final AdSessionStore sessionStore;

    public PreferencesWriteTask(AdSessionStore adSessionStore, ContinuationCallback continuationVar) {
        super(2, continuationVar);
        this.sessionStore = adSessionStore;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationVar) {
        PreferencesWriteTask preferencesWriteTask = new PreferencesWriteTask(this.sessionStore, continuationVar);
        preferencesWriteTask.preferences = obj;
        return preferencesWriteTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreferencesWriteTask) create((MutablePreferences) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key key = AdSessionStore.sessionCountKey;
        AdSessionStore adSessionStore = this.sessionStore;
        // sessionCount is read when the block runs, not when it is created, so a change made
        // before execution is the value written.
        mutablePreferences.set(key, new Integer(adSessionStore.sessionCount));
        return Unit.INSTANCE;
    }
}

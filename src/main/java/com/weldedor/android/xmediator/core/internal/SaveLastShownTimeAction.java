/*
 * A suspend lambda used as a DataStore preferences edit that records a timestamp for each ad type.
 * invoke binds the MutablePreferences to a fresh copy through create, and then invokeSuspend
 * writes the captured timestamp as a long. The key is built from a fixed prefix plus the ad type's
 * value. The edit never suspends and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLastShownTimeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences given to create; invokeSuspend reads it back to make the write.
     */
    public Object preferences;
    public final UserDataRepository sessionStore;
    public final AdType adType;
    public final long timestamp;

    public SaveLastShownTimeAction(UserDataRepository adSessionStore, AdType adType, long j, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.sessionStore = adSessionStore;
        this.adType = adType;
        this.timestamp = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        // A new instance is made for each call, so every edit gets its own continuation and
        // preferences binding while keeping the same store, ad type and timestamp.
        SaveLastShownTimeAction saveLastShownTimeAction = new SaveLastShownTimeAction(this.sessionStore, this.adType, this.timestamp, continuationCallback);
        saveLastShownTimeAction.preferences = obj;
        return saveLastShownTimeAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveLastShownTimeAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before any preference is
        // written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        UserDataRepository adSessionStore = this.sessionStore;
        AdType adType = this.adType;
        adSessionStore.getClass();
        // Each ad type has its own key, so writing one type's timestamp replaces only that type's
        // earlier value and leaves the other types untouched.
        mutablePreferences.set(PreferencesKeys.longKey("x3m_tslv_" + adType.getValue()), new Long(this.timestamp));
        return Unit.INSTANCE;
    }
}

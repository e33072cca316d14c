package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Edit block that stores the last-shown timestamp for one ad type.
 */
public final class SaveLastShownTimeAction extends SuspendLambda implements Function2 {
    /**
     * Set by create before invokeSuspend runs, and read there as the mutable preferences.
     */
    public Object preferences;
    public final AdSessionStore sessionStore;
    public final AdType adType;
    public final long timestamp;

    public SaveLastShownTimeAction(AdSessionStore adSessionStore, AdType adType, long j, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.sessionStore = adSessionStore;
        this.adType = adType;
        this.timestamp = j;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        SaveLastShownTimeAction saveLastShownTimeAction = new SaveLastShownTimeAction(this.sessionStore, this.adType, this.timestamp, continuationCallback);
        saveLastShownTimeAction.preferences = obj;
        return saveLastShownTimeAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveLastShownTimeAction) create((MutablePreferences) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        AdSessionStore adSessionStore = this.sessionStore;
        AdType adType = this.adType;
        // Throws if the session store is null.
        adSessionStore.getClass();
        // One key per ad type, so a new write overwrites that type's previous timestamp. For
        // example, a type value of "X" writes to key x3m_tslv_X.
        mutablePreferences.set(PreferencesKeys.longKey("x3m_tslv_" + adType.getValue()), new Long(this.timestamp));
        return Unit.INSTANCE;
    }
}

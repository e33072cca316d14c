/*
 * Suspend lambda used as a preferences edit block: it stores a timestamp under a key built from
 * the ad type's value. create and invoke make a new instance that carries over the captured
 * tracker, ad type and timestamp and receives the MutablePreferences to edit as its first
 * argument. invokeSuspend never suspends; it makes one set call and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.MutablePreferences;
import unnamed.Continuation2;
import unnamed.Preferences;
import unnamed.SuspendLambda;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;

public final class AdTypeTimestampReporter extends SuspendLambda implements Function2 {
    /**
     * The MutablePreferences handed to create; invokeSuspend casts it back and writes into it.
     */
    public Object preferences;
    public final SessionTracker owner;
    public final AdType adType;
    /**
     * The value stored under the key, boxed as a Long.
     */
    public final long timestamp;

    public AdTypeTimestampReporter(SessionTracker sessionTracker, AdType adType2, long j, Continuation2 continuation) {
        super(2, continuation);
        this.owner = sessionTracker;
        this.adType = adType2;
        this.timestamp = j;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        AdTypeTimestampReporter reporter = new AdTypeTimestampReporter(this.owner, this.adType, this.timestamp, continuation);
        reporter.preferences = obj;
        return reporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to MutablePreferences, so the lambda only works as an edit block
        // over that type.
        return ((AdTypeTimestampReporter) create((MutablePreferences) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Per-ad-type key for the time since the last view
        String keyName = "x3m_tslv_" + this.adType.getValue();
        // For an ad type whose getValue() is "X", the key name is "x3m_tslv_X", so each ad type
        // gets its own entry.
        Preferences.Key key = new Preferences.Key<>(keyName);
        // set replaces any earlier value for this key, so only the latest timestamp is kept for
        // each ad type.
        mutablePreferences.set(key, new Long(this.timestamp));
        return Unit.INSTANCE;
    }
}

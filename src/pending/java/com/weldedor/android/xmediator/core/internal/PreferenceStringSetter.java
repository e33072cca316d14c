/*
 * Coroutine body that writes the captured string into MutablePreferences under
 * HostRepository.currentHostKey, shaped as a two-argument suspend lambda. create and invoke each
 * make a fresh instance bound to the preferences argument, so each run gets its own instance.
 * invokeSuspend then performs the write and finishes without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class PreferenceStringSetter extends SuspendLambda implements Function2 {
    /**
     * Set only on the copies made by create and invoke; invokeSuspend casts it to
     * MutablePreferences.
     */
    public Object preferences;
    public final String value;

    public PreferenceStringSetter(String str, ContinuationCallback Continuation) {
        super(2, Continuation);
        this.value = str;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback Continuation) {
        PreferenceStringSetter preferenceStringSetter = new PreferenceStringSetter(this.value, Continuation);
        preferenceStringSetter.preferences = obj;
        return preferenceStringSetter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences preferences = (MutablePreferences)obj;
        ContinuationCallback Continuation = (ContinuationCallback)obj2;
        PreferenceStringSetter preferenceStringSetter = new PreferenceStringSetter(this.value, Continuation);
        preferenceStringSetter.preferences = preferences;
        return preferenceStringSetter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed back in is rethrown before any write is made.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences)this.preferences).set(HostRepository.currentHostKey, this.value);
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument suspend block that removes every entry from the MutablePreferences it is given.
 * Both create and invoke build a new instance bound to the preferences, so one instance's field is
 * never shared between calls. invokeSuspend never suspends and returns Unit once the clear is
 * done.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ClearPreferencesAction extends SuspendLambda implements Function2 {
    public Object preferences;

    public ClearPreferencesAction(ContinuationCallback continuation) {
        super(2, continuation);
    }

    @Override
    public final ContinuationCallback create(Object preferences, ContinuationCallback continuation) {
        ClearPreferencesAction action = new ClearPreferencesAction(continuation);
        // The preferences are stored on the new instance because invokeSuspend takes only the
        // result and reads its target from this field.
        action.preferences = preferences;
        return action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MutablePreferences mutablePreferences = (MutablePreferences) p1;
        ContinuationCallback continuation = (ContinuationCallback) p2;
        ClearPreferencesAction action = new ClearPreferencesAction(continuation);
        action.preferences = mutablePreferences;
        // Unit is passed as a successful result, so the block runs immediately in the caller.
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the preferences are touched, so nothing is cleared on
        // failure.
        ResultKt.throwOnFailure($result);
        ((MutablePreferences) this.preferences).clear();
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that removes PreferenceKeys.CACHE_KEY through the PreferencesEditor it receives as
 * its first argument. create and invoke both build a fresh instance holding that editor. invoke
 * then runs invokeSuspend directly, which rethrows if handed a failed result, performs the removal
 * and returns Unit without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.PreferencesEditor;
import unnamed.ResultChecks;
import unnamed.SuspendBlock;
import unnamed.SuspendState;

public final class CollectorLambda extends SuspendBlock implements Function2 {
    public Object preferences;

    public CollectorLambda(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        CollectorLambda collectorLambda = new CollectorLambda(continuation);
        collectorLambda.preferences = obj;
        return collectorLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a PreferencesEditor throws ClassCastException here.
        PreferencesEditor editor = (PreferencesEditor) obj;
        Continuation2 continuation = (Continuation2) obj2;
        CollectorLambda collectorLambda = new CollectorLambda(continuation);
        collectorLambda.preferences = editor;
        return collectorLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ((PreferencesEditor) this.preferences).remove(PreferenceKeys.CACHE_KEY);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda that returns the Boolean it is given. Both routes give the same answer: create
 * stores the value for invokeSuspend to return, while invoke builds its own instance and returns
 * the value directly without calling invokeSuspend. For example, invoke(true, continuation) yields
 * Boolean.TRUE.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BooleanIdentityLambda extends SuspendLambda implements Function2 {
    public boolean value;

    public BooleanIdentityLambda(ContinuationCallback continuationCallback1) {
        super(2, continuationCallback1);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback1) {
        BooleanIdentityLambda lockTime = new BooleanIdentityLambda(continuationCallback1);
        // A non-Boolean argument fails here with ClassCastException, and a null one fails with
        // NullPointerException on unboxing.
        lockTime.value = ((Boolean) obj).booleanValue();
        return lockTime;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean zBooleanValue = ((Boolean) p1).booleanValue();
        BooleanIdentityLambda lockTime = new BooleanIdentityLambda((ContinuationCallback) p2);
        lockTime.value = zBooleanValue;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failure, so this check cannot throw.
        ResultKt.throwOnFailure(unit);
        return Boolean.valueOf(lockTime.value);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.value);
    }
}

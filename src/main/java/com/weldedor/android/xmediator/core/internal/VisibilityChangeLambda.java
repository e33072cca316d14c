/*
 * Suspend lambda of two arguments that hands back, boxed, the Boolean it was given. create unboxes
 * the first argument into visible on a new instance, and invoke runs invokeSuspend on it straight
 * away, so each call returns Boolean.valueOf of its input without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class VisibilityChangeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean visible;

    public VisibilityChangeLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        VisibilityChangeLambda lambda = new VisibilityChangeLambda(completion);
        // A null or non-Boolean argument throws here, before invokeSuspend runs.
        lambda.visible = ((Boolean) value).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VisibilityChangeLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure; otherwise that argument is unused.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(this.visible);
    }
}

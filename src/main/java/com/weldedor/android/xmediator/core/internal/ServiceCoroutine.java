/*
 * Coroutine body that calls showFirstAd on the owning IafFullscreenLoadable and finishes with Unit
 * without suspending. create and invoke each build a fresh instance bound to the same loadable and
 * the given completion, and both ignore the incoming value or scope.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IafFullscreenLoadable this$0;

    public ServiceCoroutine(IafFullscreenLoadable loadable, Continuation completion) {
        super(2, completion);
        this.this$0 = loadable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ServiceCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new ServiceCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.this$0.showFirstAd();
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that calls showFirstAd on the owning IafFullscreenLoadable and finishes with Unit
 * without suspending. create and invoke each build a fresh instance bound to the same loadable and
 * the given completion, and both ignore the incoming value or scope.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class ServiceCoroutine extends nz6 implements Function2 {
    public final IafFullscreenLoadable this$0;

    public ServiceCoroutine(IafFullscreenLoadable loadable, l91 completion) {
        super(2, completion);
        this.this$0 = loadable;
    }

    @Override
    public final l91 create(Object value, l91 completion) {
        return new ServiceCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new ServiceCoroutine(this.this$0, (l91) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        this.this$0.showFirstAd();
        return Unit.INSTANCE;
    }
}

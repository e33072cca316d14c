/*
 * Coroutine body that destroys one Loadable and reports success. create and invoke both build a
 * fresh instance around the same loadable. invokeSuspend calls destroy once, with no suspension
 * point, and returns a success Either of Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class LoadableDestroyer extends nz6 implements Function2 {
    public final Loadable loadable;

    public LoadableDestroyer(Loadable loadable, l91 continuation) {
        super(2, continuation);
        this.loadable = loadable;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        return new LoadableDestroyer(this.loadable, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new LoadableDestroyer(this.loadable, (l91) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        // An exception thrown by destroy propagates out of the coroutine and is not turned into a
        // failure value.
        this.loadable.destroy();
        return EitherKt.success(Unit.INSTANCE);
    }
}

/*
 * A coroutine block that reports a finished waterfall request to the current load listener. Each
 * invoke builds a fresh copy bound to the same holder and request. Running it converts the request
 * with LoadResultMapper.toLoadResult and passes it to onLoaded, without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.listeners.LoadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.ta1;
import unnamed.va1;
import unnamed.zw5;

public final class LoadNotifier extends nz6 implements Function2 {
    public final ListenerHolder listenerHolder;
    public final AdPlacement result;

    public LoadNotifier(ListenerHolder listenerHolder, AdPlacement waterfallRequest, l91 continuation) {
        super(2, continuation);
        this.listenerHolder = listenerHolder;
        this.result = waterfallRequest;
    }

    @Override
    public final l91 create(Object value, l91 completion) {
        return new LoadNotifier(listenerHolder, result, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ta1 p1p = (ta1) p1;
        l91 cont = (l91) p2;
        return new LoadNotifier(listenerHolder, result, cont).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(result);

        // The listener is read when the block runs, not when it was created, so a listener set or
        // cleared in between is respected. If no listener is set, nothing is reported and the
        // block still completes with Unit.
        Object listener = listenerHolder.loadListener;
        if (listener != null) {
            ((LoadListener) listener).onLoaded(LoadResultMapper.toLoadResult(this.result));
        }

        return Unit.INSTANCE;
    }
}

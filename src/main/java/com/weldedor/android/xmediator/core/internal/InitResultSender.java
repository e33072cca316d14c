/*
 * Coroutine body that reports a finished initialization to a two-argument callback. The first
 * argument is an InitResult.Success with the coordinator's current session id, and the second is
 * the fallback strategy of the InitResponse held in the result.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.InitResult;
import com.drabenex.xmediator.core.domain.core.Either;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitResultSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final InitializationCoordinator coordinator;
    /**
     * Must be an Either.Success wrapping an InitResponse, or the casts in invokeSuspend throw.
     */
    public final Either result;

    public InitResultSender(Function2 callback, InitializationCoordinator coordinator, Either result, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.coordinator = coordinator;
        this.result = result;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitResultSender(this.callback, this.coordinator, this.result, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs its body
        // right away.
        return ((InitResultSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resume value before the callback is reached.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new InitResult.Success(this.coordinator.getNetworkConfig().getCurrentSession().getId()), ((InitResponse) ((Either.Success) this.result).getValue()).getFallbackStrategy());
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that hands one fixed MediationResult to a Function1 callback. create and invoke
 * both ignore their first argument and build a new instance with the same callback and result.
 * invoke then runs invokeSuspend at once, which rethrows a failed incoming result, calls the
 * callback and returns Unit without suspending. Each run calls the callback again with the same
 * result.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.MediationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.ResultChecks;
import unnamed.SuspendBlock;
import unnamed.SuspendState;

public final class MediationResultLambda extends SuspendBlock implements Function2 {
    public final Function1 callback;
    public final MediationResult result;

    public MediationResultLambda(Function1 function1, MediationResult mediationResult, Continuation2 continuation) {
        super(2, continuation);
        this.callback = function1;
        this.result = mediationResult;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new MediationResultLambda(this.callback, this.result, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 continuation = (Continuation2) obj2;
        return new MediationResultLambda(this.callback, this.result, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        this.callback.invoke(this.result);
        return Unit.INSTANCE;
    }
}

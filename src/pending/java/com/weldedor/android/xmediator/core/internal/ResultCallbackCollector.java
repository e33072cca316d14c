/*
 * Coroutine body that passes a holder's mediation result to a callback. When it runs, it reads the
 * holder's current state; if that state has a result it hands the result to the callback, and with
 * no result it does nothing. create and invoke both make a fresh instance with the same holder and
 * callback on the given continuation. invoke ignores its first argument and runs the new instance
 * at once with Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.MediationResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ResultCallbackCollector extends SuspendLambda implements Function2 {
    public final SdkInitializer2 $holder;
    public final Function1 $callback;

    public ResultCallbackCollector(SdkInitializer2 sdkInitializer2, Function1 function1, ContinuationCallback continuation) {
        super(2, continuation);
        this.$holder = sdkInitializer2;
        this.$callback = function1;
    }

    public static final Unit invokeSuspend$lambda$0(Function1 function1, MediationResult result) {
        function1.invoke(result);
        return Unit.INSTANCE;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuation) {
        return new ResultCallbackCollector(this.$holder, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new ResultCallbackCollector(this.$holder, this.$callback, (ContinuationCallback) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not when it was built, so a result set after
        // launch is still delivered.
        MediationState state = this.$holder.state;
        Function1 function1 = this.$callback;
        MediationResult mediationResult = state.result;
        if (mediationResult != null) {
            invokeSuspend$lambda$0(function1, mediationResult);
        }
        return Unit.INSTANCE;
    }
}

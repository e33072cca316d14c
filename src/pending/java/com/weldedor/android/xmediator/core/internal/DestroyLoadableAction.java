/*
 * A suspend block that destroys one loadable and completes with a success value wrapping Unit,
 * without ever suspending. create and invoke each build a fresh instance bound to the given
 * continuation, and invoke runs it at once.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class DestroyLoadableAction extends SuspendLambda implements Function2 {
    public final Loadable loadable;

    public DestroyLoadableAction(Loadable loadable, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.loadable = loadable;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume result is rethrown here, so destroy is not called
        // after a failed step.
        ResultKt.throwOnFailure(result);
        loadable.destroy();
        return EitherKt.success(Unit.INSTANCE);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new DestroyLoadableAction(loadable, continuationCallback);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuationCallback) {
        ContinuationCallback destructure = (ContinuationCallback) continuationCallback;
        // The coroutine scope argument is ignored; the new instance starts with Unit as its resume
        // value.
        return new DestroyLoadableAction(loadable, destructure).invokeSuspend(Unit.INSTANCE);
    }
}

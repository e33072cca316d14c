/*
 * A two-argument suspend lambda that, when run, stores a captured ViewState into a StateHolder and
 * then applies it with the flag true. Each run builds a fresh copy carrying the same holder and
 * state, so the captured pair is never changed.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ApplyStateContinuation extends SuspendLambda implements Function2 {
    public final ViewState state;
    public final StateHolder target;

    public ApplyStateContinuation(StateHolder holder, ViewState viewState, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.target = holder;
        this.state = viewState;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new ApplyStateContinuation(this.target, this.state, continuationCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; only the continuation passed second is used.
        return new ApplyStateContinuation(this.target, this.state, (ContinuationCallback) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateHolder holder = this.target;
        // The assignment inside the argument runs first, so holder.state already holds the new
        // value while applyState runs with it.
        holder.applyState(holder.state = this.state, true);
        return Unit.INSTANCE;
    }
}

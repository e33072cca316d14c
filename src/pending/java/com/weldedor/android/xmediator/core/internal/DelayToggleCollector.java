/*
 * Handles each boolean emitted to a RetryScheduler: it stores the value as the scheduler's network
 * availability, then has the scheduler recompute its retry state.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class DelayToggleCollector extends SuspendLambda implements Function2 {
    public final RetryScheduler owner;
    public boolean enabled;

    public DelayToggleCollector(RetryScheduler owner, Continuation2 sc) {
        super(2, sc);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean val = (Boolean) value;
        Continuation2 cont = (Continuation2) continuation;
        // A new instance is built for every emitted value and run at once, with the value copied
        // into enabled first.
        DelayToggleCollector cont2 = new DelayToggleCollector(owner, cont);
        cont2.enabled = val;
        Unit result = Unit.INSTANCE;
        return cont2.invokeSuspend(result);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 sc) {
        DelayToggleCollector instance = new DelayToggleCollector(owner, sc);
        instance.enabled = (Boolean) value;
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        boolean enabled = this.enabled;
        RetryScheduler owner = this.owner;

        // The emitted value is stored as networkAvailable, not under a field named after the
        // toggle, and it is written before updateRetryState so the recomputation sees it.
        owner.networkAvailable = enabled;

        RetryScheduler.updateRetryState(owner);
        return Unit.INSTANCE;
    }
}

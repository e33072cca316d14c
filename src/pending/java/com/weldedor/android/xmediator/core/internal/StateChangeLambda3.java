/*
 * Coroutine lambda that applies a LifecycleEvent to a RateLimiter while holding the limiter's
 * lock. invoke builds a fresh instance holding the event and runs its body at once, and create
 * does the same for the coroutine machinery. Event ordinal 0 calls RateLimiter.onIdle. Ordinal 1
 * stores a new lastTimestamp built from clock.now() in milliseconds. Any other ordinal throws.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.TimeUnit2;

public final class StateChangeLambda3 extends SuspendLambda implements Function2 {

    public Object event;
    public final RateLimiter rateLimiter;

    public StateChangeLambda3(RateLimiter rateLimiter, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.rateLimiter = rateLimiter;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        // Each call gets its own instance, so the event field of this object is never shared
        // between runs.
        StateChangeLambda3 stateChangeLambda3 = new StateChangeLambda3(this.rateLimiter, continuationCallback);
        stateChangeLambda3.event = obj;
        return stateChangeLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateChangeLambda3 stateChangeLambda3 = new StateChangeLambda3(this.rateLimiter, (ContinuationCallback) obj2);
        stateChangeLambda3.event = (LifecycleEvent) obj;
        return stateChangeLambda3.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any limiter state changes.
        ResultKt.throwOnFailure(obj);
        LifecycleEvent lifecycleEvent = (LifecycleEvent) this.event;
        RateLimiter rateLimiter = this.rateLimiter;
        // Holding rateLimiter.lock keeps the onIdle call and the lastTimestamp write from
        // interleaving with other code that locks it.
        synchronized (rateLimiter.lock) {
            int ordinal = lifecycleEvent.ordinal();
            if (ordinal == 0) {
                RateLimiter.onIdle(rateLimiter);
            } else {
                // An unmatched ordinal throws NoWhenBranchMatchedException inside the synchronized
                // block, and the lock is released as the exception leaves it.
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                rateLimiter.lastTimestamp = new kotlin.time.b(kotlin.time.c.h(rateLimiter.clock.now(), TimeUnit2.MILLISECONDS));
            }
        }
        return Unit.INSTANCE;
    }
}

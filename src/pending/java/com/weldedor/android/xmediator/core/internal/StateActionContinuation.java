/*
 * Runs as a coroutine body that routes a LifecycleEvent to a BannerViewabilityImpressionTracker:
 * ordinal 0 calls onResume and ordinal 1 calls onPause. invoke builds a fresh instance holding the
 * event and runs invokeSuspend at once, so the handler returns without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Logger2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class StateActionContinuation extends SuspendLambda implements Function2 {
    public Object event;
    public final BannerViewabilityImpressionTracker tracker;

    public StateActionContinuation(BannerViewabilityImpressionTracker controller, unnamed.ContinuationCallback completion) {
        super(2, completion);
        this.tracker = controller;
    }

    @Override
    public final unnamed.ContinuationCallback create(Object state, unnamed.ContinuationCallback completion) {
        StateActionContinuation continuation = new StateActionContinuation(this.tracker, completion);
        continuation.event = state;
        return continuation;
    }

    @Override
    public final Object invoke(Object state, Object completionObject) {
        LifecycleEvent event = (LifecycleEvent) state;
        unnamed.ContinuationCallback completion = (unnamed.ContinuationCallback) completionObject;
        // Does the same work as create but inline, so each call gets its own instance and event.
        StateActionContinuation continuation = new StateActionContinuation(this.tracker, completion);
        continuation.event = event;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the event is read.
        ResultKt.throwOnFailure(result);
        // The switch is on ordinal, so the mapping depends on the declaration order of
        // LifecycleEvent's constants; reordering them changes which tracker method runs.
        switch (((LifecycleEvent) this.event).ordinal()) {
            case 0:
                this.tracker.onResume();
                return Unit.INSTANCE;
            case 1:
                this.tracker.onPause();
                return Unit.INSTANCE;
            // Any ordinal above 1 goes to Logger2.noWhenBranchMatched and returns null instead of
            // Unit.
            default:
                Logger2.noWhenBranchMatched();
                return null;
        }
    }
}

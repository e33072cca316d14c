package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.Logger2;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Turns a lifecycle event into the scheduler's foreground flag and re-evaluates the schedule.
 */
public final class StateChangeLambda extends SuspendLambda implements Function2 {
    public Object event;
    public final AutoRefreshScheduler scheduler;

    public StateChangeLambda(AutoRefreshScheduler autoRefreshScheduler, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.scheduler = autoRefreshScheduler;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        // Each event gets a fresh instance, so the event field is never shared between runs.
        StateChangeLambda stateChangeLambda = new StateChangeLambda(this.scheduler, continuationCallback);
        stateChangeLambda.event = obj;
        return stateChangeLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateChangeLambda) create((LifecycleEvent) p1, (ContinuationCallback) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Ordinal 0 sets foreground and 1 clears it; any other ordinal reaches
        // throwNoWhenBranchMatched.
        int i = ((LifecycleEvent) this.event).ordinal();
        if (i == 0) {
            AutoRefreshScheduler scheduler = this.scheduler;
            // The flag must be set before reevaluateSchedule so that it sees the new state.
            scheduler.foreground = true;
            scheduler.reevaluateSchedule();
        } else if (i != 1) {
            Logger2.throwNoWhenBranchMatched();
            return null;
        } else {
            AutoRefreshScheduler scheduler2 = this.scheduler;
            scheduler2.foreground = false;
            scheduler2.reevaluateSchedule();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine lambda that turns each LifecycleEvent into a foreground flag on an AutoLoadScheduler
 * and then calls updateSchedule on it. invoke builds a fresh copy through create, which stores the
 * event, and runs that copy's body once; the body never suspends and returns Unit when it
 * completes.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateChangeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final AutoLoadScheduler scheduler;

    public StateChangeLambda(AutoLoadScheduler autoRefreshScheduler, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.scheduler = autoRefreshScheduler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        StateChangeLambda stateChangeLambda = new StateChangeLambda(this.scheduler, continuationCallback);
        stateChangeLambda.event = obj;
        return stateChangeLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to LifecycleEvent, so any other type fails with
        // ClassCastException before the body runs.
        return ((StateChangeLambda) create((LifecycleEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        // Ordinal 0 sets foreground and 1 clears it; any other ordinal reaches
        // NoWhenBranchMatchedException.
        int i = ((LifecycleEvent) this.event).ordinal();
        // event is only set by create; an instance built through the constructor alone has a null
        // event, and ordinal() then throws NullPointerException.
        if (i == 0) {
            AutoLoadScheduler scheduler = this.scheduler;
            scheduler.foreground = true;
            scheduler.updateSchedule();
        } else if (i != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            AutoLoadScheduler scheduler2 = this.scheduler;
            scheduler2.foreground = false;
            scheduler2.updateSchedule();
        }
        return Unit.INSTANCE;
    }
}

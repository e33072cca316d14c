/*
 * Suspend lambda of two arguments that runs an ActionTask when invoked. create copies the task
 * into a new instance, and invoke runs invokeSuspend on it at once. The task's run method executes
 * there, on the calling thread, without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class SchedulerLaunchLambda extends SuspendLambda implements Function2 {
    public final ActionTask task;

    public SchedulerLaunchLambda(ActionTask task, ContinuationCallback completion) {
        super(2, completion);
        this.task = task;
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback completion) {
        return new SchedulerLaunchLambda(this.task, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast and never used; a first argument that is not a
        // CoroutineScope throws a ClassCastException.
        return ((SchedulerLaunchLambda) create((CoroutineScope) p1, (ContinuationCallback) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // An exception from run propagates out of invokeSuspend rather than being caught here.
        this.task.run();
        return Unit.INSTANCE;
    }
}

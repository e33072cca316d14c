/*
 * The coroutine an AutoLoadScheduler launches for its pending action: it waits the scheduler's
 * remaining time, then clears the pending action and runs it. Cancelling the job while it waits
 * (a pause) leaves the pending action in place for the next schedule.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class ScheduledRun extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoLoadScheduler scheduler;
    public final Function0 action;
    public int label;

    public ScheduledRun(AutoLoadScheduler scheduler, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.scheduler = scheduler;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScheduledRun) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScheduledRun(scheduler, action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(scheduler.remainingMillis.get(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Cleared before the action runs, so an action that schedules a new retry keeps it.
        scheduler.pendingAction = null;
        scheduler.remainingMillis.set(0L);
        action.invoke();
        return Unit.INSTANCE;
    }
}

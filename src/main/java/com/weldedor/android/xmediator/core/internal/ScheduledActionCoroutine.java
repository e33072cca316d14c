/*
 * The coroutine a DelayedActionScheduler launches for its pending action: it waits the scheduler's
 * delay, then runs the action (a suspend function of no arguments). Cancelling the job while it
 * waits drops the run.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class ScheduledActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelayedActionScheduler scheduler;
    public final Function1 action;
    public int label;

    public ScheduledActionCoroutine(DelayedActionScheduler scheduler, Function1 action, Continuation continuation) {
        super(2, continuation);
        this.scheduler = scheduler;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScheduledActionCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScheduledActionCoroutine(scheduler, action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(scheduler.delayMillis.get(), this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.label = 2;
        if (action.invoke(this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}

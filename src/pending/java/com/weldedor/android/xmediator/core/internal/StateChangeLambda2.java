/*
 * Drives LifecycleTaskRunner from LifecycleEvent values. Events mapped to case 1 stop the runner,
 * and all others start it. invoke creates a fresh copy carrying the event and runs its body
 * directly; both branches return Unit without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class StateChangeLambda2 extends SuspendLambda implements Function2 {
    public Object state;
    public final LifecycleTaskRunner owner;

    public StateChangeLambda2(LifecycleTaskRunner runner, ContinuationCallback continuation) {
        super(2, continuation);
        this.owner = runner;
    }

    @Override
    public final ContinuationCallback create(Object value, ContinuationCallback continuation) {
        // A separate copy per event keeps one invocation's state from leaking into another.
        StateChangeLambda2 copy = new StateChangeLambda2(this.owner, continuation);
        copy.state = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Casts the first argument to LifecycleEvent; any other type throws a ClassCastException
        // here.
        return ((StateChangeLambda2)this.create(((LifecycleEvent)value), ((ContinuationCallback)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the runner is touched.
        ResultKt.throwOnFailure(result);
        LifecycleEvent event = (LifecycleEvent)this.state;
        // The ordinal goes through LifecycleTaskRunnerMappings to choose a case, and any number
        // other than 1 starts the runner.
        switch(LifecycleTaskRunnerMappings.$SwitchMap$com$weldedor$android$xmediator$core$internal$LifecycleEvent[event.ordinal()]) {
            case 1: {
                this.owner.stop();
                return Unit.INSTANCE;
            }
            default: {
                this.owner.start();
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Suspend lambda that takes a LifecycleEvent and calls the controller's onEnter for the first
 * event constant and onExit for the second.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.MiscUtils;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class LifecycleStateCollector extends SuspendLambda implements Function2 {
    public Object state;
    public final LifecycleController controller;

    public LifecycleStateCollector(LifecycleController lifecycleController, Continuation continuation) {
        super(2, continuation);
        this.controller = lifecycleController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LifecycleStateCollector lifecycleStateCollector = new LifecycleStateCollector(this.controller, continuation);
        // Both create and invoke build a new instance and store the event in state, so calls never
        // share an event.
        lifecycleStateCollector.state = obj;
        return lifecycleStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LifecycleEvent lifecycleEvent = (LifecycleEvent) obj;
        Continuation continuation = (Continuation) obj2;
        LifecycleStateCollector lifecycleStateCollector = new LifecycleStateCollector(this.controller, continuation);
        lifecycleStateCollector.state = lifecycleEvent;
        return lifecycleStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the resumed value carries a failure, before state is read.
        ResultKt.throwOnFailure(obj);
        // Dispatches on the enum ordinal: 0 calls onEnter, 1 calls onExit, and any other ordinal
        // goes to throwInvalidState. The body never suspends and returns Unit.
        int ordinal = ((LifecycleEvent) this.state).ordinal();
        if (ordinal == 0) {
            this.controller.onEnter();
        } else {
            if (ordinal != 1) {
                MiscUtils.throwInvalidState();
                return null;
            }
            this.controller.onExit();
        }
        return Unit.INSTANCE;
    }
}

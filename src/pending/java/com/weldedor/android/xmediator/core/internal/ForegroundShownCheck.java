/*
 * A three-argument suspend block that combines a lifecycle event and an ad display state into one
 * boolean. invoke casts its arguments, binds them to a new instance for each call and runs
 * invokeSuspend at once. invokeSuspend never suspends, and it rethrows a failed result before
 * comparing.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendFunction3;
import unnamed.SuspendLambda;

// Yields true only while the app is in the foreground and an ad is shown.
public final class ForegroundShownCheck extends SuspendLambda implements SuspendFunction3 {
    public LifecycleEvent lifecycleEvent;
    public AdDisplayState displayState;

    public ForegroundShownCheck(ContinuationCallback continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // A wrong argument type throws ClassCastException here, before any instance is built.
        LifecycleEvent event = (LifecycleEvent) p1;
        AdDisplayState state = (AdDisplayState) p2;
        ContinuationCallback continuation = (ContinuationCallback) p3;
        ForegroundShownCheck check = new ForegroundShownCheck(continuation);
        check.lifecycleEvent = event;
        check.displayState = state;
        return check.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        LifecycleEvent lifecycleEvent = this.lifecycleEvent;
        AdDisplayState displayState = this.displayState;
        // Any other pair gives false, including a null in either field or Foreground paired with
        // any state but Shown.
        return lifecycleEvent == LifecycleEvent.Foreground && displayState == AdDisplayState.Shown;
    }
}

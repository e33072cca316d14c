/*
 * A two-argument suspend lambda that maps a Boolean signal onto a RetryScheduler: true resumes it,
 * false pauses it. Both create and invoke copy the incoming Boolean into a fresh instance's value
 * field before the body runs, so one instance serves as a template bound only to its scheduler.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BooleanChangeCallback extends SuspendLambda implements Function2 {
    public final RetryScheduler callback;
    /**
     * Set only on copies made by create or invoke; an instance built by the constructor alone
     * keeps false.
     */
    public boolean value;

    public BooleanChangeCallback(RetryScheduler retryScheduler, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.callback = retryScheduler;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        BooleanChangeCallback booleanChangeCallback = new BooleanChangeCallback(this.callback, continuationCallback);
        booleanChangeCallback.value = ((Boolean) obj).booleanValue();
        return booleanChangeCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean newValue = (Boolean) obj;
        // Dereferences the argument, so a null Boolean fails here with a NullPointerException
        // before any instance is built.
        newValue.getClass();
        ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
        BooleanChangeCallback booleanChangeCallback = new BooleanChangeCallback(this.callback, continuationCallback);
        booleanChangeCallback.value = newValue.booleanValue();
        return booleanChangeCallback.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.value;
        RetryScheduler retryScheduler = this.callback;
        // For example, a value of true calls resume and returns at once, while false falls through
        // to pause.
        if (z) {
            retryScheduler.resume();
            return Unit.INSTANCE;
        }
        retryScheduler.pause();
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that passes one stored MediationResult to a one-argument callback and completes
 * with Unit; it never suspends.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.MediationResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MediationResultDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its return value is ignored.
     */
    public final Function1 callback;
    public final MediationResult result;

    public MediationResultDispatcher(Function1 function1, MediationResult mediationResult, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.callback = function1;
        this.result = mediationResult;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuationCallback) {
        // Copies callback and result into a fresh instance for the new continuation.
        return new MediationResultDispatcher(this.callback, this.result, continuationCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuationCallback = (Continuation) obj2;
        // Each invocation runs on a new instance tied to the given continuation, so one dispatcher
        // can be launched repeatedly and delivers the same result each time.
        return new MediationResultDispatcher(this.callback, this.result, continuationCallback).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown, and the callback is then skipped.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.result);
        return Unit.INSTANCE;
    }
}

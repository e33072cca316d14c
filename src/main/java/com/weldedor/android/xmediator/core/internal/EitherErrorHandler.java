/*
 * Runs as a coroutine body that passes the error held in an Either to onError once and then
 * returns Unit without suspending. create copies the captured onError and Either into a fresh
 * instance, and invoke builds that instance and runs its invokeSuspend at once.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.Either;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands the error inside an Either to onError, with FallbackStrategy.NONE.
 */
public final class EitherErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Either either;
    public final Function2 onError;

    public EitherErrorHandler(Function2 function2, Either either, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.onError = function2;
        this.either = either;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        return new EitherErrorHandler(this.onError, this.either, continuationCallback);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuationCallback) {
        // The scope argument is only cast; it is not kept.
        return ((EitherErrorHandler) create((CoroutineScope) coroutineScope, (Continuation) continuationCallback)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before onError is called.
        ResultKt.throwOnFailure(obj);
        // Precondition: either must be an Either.Error, or this cast throws ClassCastException.
        Object error = ((Either.Error) this.either).getError();
        FallbackStrategy errorContext = FallbackStrategy.NONE;
        this.onError.invoke(error, errorContext);
        return Unit.INSTANCE;
    }
}

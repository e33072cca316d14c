package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.Either;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.ta1;
import unnamed.va1;
import unnamed.zw5;

/**
 * A suspend lambda that hands the error inside a captured result to a callback, with
 * FailureOrigin.NONE as the second argument. The result must be an Either.Error, and the body runs
 * once per invocation without suspending.
 */
public final class ErrorHandlerLambda extends nz6 implements Function2 {
    public final Function2 $block;
    public final Either $result;

    public ErrorHandlerLambda(Function2 function2, Either either, l91 continuation) {
        super(2, continuation);
        this.$block = function2;
        this.$result = either;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        // The coroutine scope argument is ignored; only the block and the result are carried over.
        return new ErrorHandlerLambda(this.$block, this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call, so repeated invocations call the block again with the same
        // error.
        return ((ErrorHandlerLambda) create((ta1) obj, (l91) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        // A success result here throws ClassCastException, so callers must only build this lambda
        // for errors.
        this.$block.invoke(((Either.Error) this.$result).getError(), FailureOrigin.NONE);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps MainThreadUtils.runOnMainThread as a one-argument function object, so code that expects a
 * Function1 can be given main-thread dispatch.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionReferenceImpl;

public final class RunOnMainThreadFunction extends FunctionReferenceImpl implements Function1 {
    public static final RunOnMainThreadFunction INSTANCE = new RunOnMainThreadFunction();

    public RunOnMainThreadFunction() {
        // Describes the target as a one-parameter static reference, matching the
        // runOnMainThread(Function0) signature given here.
        super(1, MainThreadUtils.class, "runOnMainThread", "runOnMainThread(Lkotlin/jvm/functions/Function0;)V", 1);
    }

    @Override
    public final Object invoke(Object function0) {
        Function0 p0 = (Function0) function0;
        // The argument must be a Function0, or the cast fails. The result is always Unit.
        MainThreadUtils.runOnMainThread(p0);
        return Unit.INSTANCE;
    }
}

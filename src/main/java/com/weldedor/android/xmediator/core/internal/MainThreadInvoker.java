/*
 * Exposes AdapterLoaderUtils.runOnMainThread as a one-argument function object, with INSTANCE as a
 * shared singleton. Callers can then pass it wherever a Function1 taking a Function0 is expected.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MainThreadInvoker extends FunctionReferenceImpl implements Function1 {
    public static final MainThreadInvoker INSTANCE = new MainThreadInvoker();

    public MainThreadInvoker() {
        super(1, AdapterLoaderUtils.class, "runOnMainThread", "runOnMainThread(Lkotlin/jvm/functions/Function0;)V", 1);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Function0 argument throws ClassCastException, and a null argument fails the
        // getClass check below.
        Function0 function = (Function0) p1;
        function.getClass();
        AdapterLoaderUtils.runOnMainThread(function);
        return Unit.INSTANCE;
    }
}

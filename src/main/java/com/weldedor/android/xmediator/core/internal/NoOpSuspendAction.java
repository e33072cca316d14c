/*
 * A Loader2 that does nothing: both load methods return Unit at once without suspending, and
 * isReady always reports false.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NoOpSuspendAction implements Loader2 {
    @Override
    public final Object loadSuspending(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final Object load(SuspendLambda suspendLambda) {
        return Unit.INSTANCE;
    }
}

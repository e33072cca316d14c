package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.ContinuationCallback;
import unnamed.SuspendLambda;

/**
 * A loader that does nothing: both loads return at once, and it never reports ready.
 */
public final class NoOpSuspendAction implements Loader2 {
    @Override
    public final Object loadSuspending(ContinuationCallback continuationCallback) {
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

/*
 * A contract for running suspend work, given either a continuation or a coroutine block, and for
 * reporting readiness.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface SuspendRunner {
    Object runSuspend(Continuation block);

    Object runContinuation(SuspendLambda block);

    boolean isReady();
}

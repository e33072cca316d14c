/*
 * Declares a loader that takes either a suspend lambda or a continuation, and reports readiness
 * through isReady.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface Loader2 {
    Object load(SuspendLambda function2);

    Object loadSuspending(Continuation continuation);

    boolean isReady();
}

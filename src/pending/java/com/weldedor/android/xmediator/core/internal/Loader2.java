package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;
import unnamed.SuspendLambda;

/**
 * load takes a suspend lambda, while loadSuspending suspends the caller and resumes through the
 * given continuation.
 */
public interface Loader2 {
    Object load(SuspendLambda function2);

    Object loadSuspending(ContinuationCallback continuationCallback);

    boolean isReady();
}

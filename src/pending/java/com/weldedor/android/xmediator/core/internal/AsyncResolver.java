package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationCallback;

/**
 * Resolves a request as a suspending call, using the continuation to deliver the result.
 */
public interface AsyncResolver {
    Object resolve(ResolveRequest request, ContinuationCallback continuation);
}

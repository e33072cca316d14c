/*
 * Contract of three suspending operations, each taking a continuation: a delay computed from two
 * long values, a fetch by string, and handle.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public interface RetryPolicy {
    Object delayRetry(long j, long j2, ContinuationImpl continuationImpl);

    Object handle(AdSetContinuation adSetContinuation);

    Object fetch(String str, ContinuationImpl continuationImpl);
}

/*
 * Saved-state record for suspended CacheRepository.loadCachedPage calls, which holds the last
 * result and the flag bits between resumes.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class ResultContinuation3 extends Continuation3 {
    public final CacheRepository owner;

    public Object result;
    public int flags;

    public ResultContinuation3(CacheRepository cacheRepository, Continuation3 continuation) {
        super(continuation);
        this.owner = cacheRepository;
    }

    /**
     * Stores the result and re-enters the repository call with this continuation.
     *
     * @param result suspension result.
     * @return the repository call's result.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadCachedPage reads its state from this object rather
        // than from the null arguments.
        this.flags |= Integer.MIN_VALUE;
        return owner.loadCachedPage(null, null, this);
    }
}

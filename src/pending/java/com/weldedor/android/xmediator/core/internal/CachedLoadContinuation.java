/*
 * Holds the state of a suspended loadTimeSinceLastAd call on AdSessionStore. On resume it records
 * the result, sets the label's sign bit to mark a resumption, and calls the method again with
 * itself.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;

public final class CachedLoadContinuation extends unnamed.ContinuationImpl {
    public ConcurrentHashMap sessions;
    public Object result;
    public final AdSessionStore store;
    public int label;

    public CachedLoadContinuation(AdSessionStore cacheLoader, unnamed.ContinuationImpl completion) {
        super(completion);
        this.store = cacheLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.loadTimeSinceLastAd(this);
    }
}

/*
 * Suspended state for MinimalTruthConfigFetcher.fetchConfiguration, with slots for a Mutex and a
 * CdnFallbackConfigurationCacheEntry alongside the resume value and label. Resuming stores the
 * value and calls fetchConfiguration again with this object as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.coroutines.sync.Mutex;

import unnamed.ContinuationImpl;

public final class MutexLockContinuation extends ContinuationImpl {
    public Mutex mutex;
    public CdnFallbackConfigurationCacheEntry cacheEntry;
    public Object result;
    public int label;
    public final MinimalTruthConfigFetcher fetcher;

    public MutexLockContinuation(MinimalTruthConfigFetcher minimalTruthConfigFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fetcher = minimalTruthConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the resumed call continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.fetchConfiguration(this);
    }
}

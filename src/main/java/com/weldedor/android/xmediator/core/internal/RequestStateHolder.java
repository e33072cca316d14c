/*
 * Keeps one cache entry in memory: loadWithParams overwrites it and load returns the latest one,
 * or null before any store.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RequestStateHolder implements StaticConfigCache {
    /**
     * volatile, so a value stored on one thread is visible to load on another.
     */
    public volatile CdnFallbackConfigurationCacheEntry value;

    public RequestStateHolder() {
    }

    @Override
    public final Object loadWithParams(CdnFallbackConfigurationCacheEntry value, Continuation completion) {
        this.value = value;
        return Unit.INSTANCE;
    }

    @Override
    public final Object load(Continuation completion) {
        return this.value;
    }
}

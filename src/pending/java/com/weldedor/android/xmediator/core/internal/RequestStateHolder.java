package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

/**
 * In-memory source holding one entry. volatile makes the last stored entry visible to loads on
 * other threads. load returns null until something is stored.
 */
public final class RequestStateHolder implements SuspendingRequestSource {
    public volatile CdnFallbackConfigurationCacheEntry value;

    public RequestStateHolder() {
    }

    @Override
    public final Object loadWithParams(CdnFallbackConfigurationCacheEntry value, unnamed.ContinuationCallback completion) {
        // Each store overwrites the previous entry. Storing null clears it.
        this.value = value;
        return Unit.INSTANCE;
    }

    @Override
    public final Object load(unnamed.ContinuationCallback completion) {
        return this.value;
    }
}

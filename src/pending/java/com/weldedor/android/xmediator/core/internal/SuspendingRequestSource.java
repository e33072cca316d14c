/*
 * Two suspending loads: one takes a CDN fallback cache entry as its parameters, and one takes
 * none.
 */
package com.weldedor.android.xmediator.core.internal;

public interface SuspendingRequestSource {
    Object loadWithParams(CdnFallbackConfigurationCacheEntry params, unnamed.ContinuationCallback continuation);

    Object load(unnamed.ContinuationCallback continuation);
}

package com.weldedor.android.xmediator.core.internal

/**
 * A source of the cached static (CDN) config: the ConfigRepository reads an in-memory one first
 * (RequestStateHolder) and a data store one after it (CdnFallbackCache).
 */
internal interface StaticConfigCache {

    /**
     * Stores the entry, replacing the one held before.
     */
    suspend fun loadWithParams(params: CdnFallbackConfigurationCacheEntry)

    /**
     * The entry held, or null when there is none.
     */
    suspend fun load(): CdnFallbackConfigurationCacheEntry?
}

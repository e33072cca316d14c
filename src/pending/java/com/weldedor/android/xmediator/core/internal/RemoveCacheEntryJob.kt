/*
 * Unregisters the cache listener for one key, then invokes the supplied suspend action.
 */
package com.weldedor.android.xmediator.core.internal

internal class RemoveCacheEntryJob(
    private val cache: ConfigurationCache,
    private val cacheKey: CacheKey,
    private val entry: suspend () -> Unit
) {
    suspend fun run() {
        cache.listeners.remove(cacheKey)
        entry()
    }
}

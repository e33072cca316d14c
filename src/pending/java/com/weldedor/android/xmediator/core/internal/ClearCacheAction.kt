/*
 * Forwards a single clearCache request to the injected CacheCleaner when run.
 */
package com.weldedor.android.xmediator.core.internal

internal class ClearCacheAction(
    private val cache: CacheCleaner,
) {
    suspend fun run() {
        cache.clearCache()
    }
}

/*
 * Forwards a single clearCache request to the injected init fallback resolver when run.
 */
package com.weldedor.android.xmediator.core.internal

internal class ClearCacheAction(
    private val cache: InitFallbackResolver,
) {
    suspend fun run() {
        cache.clearCache()
    }
}

/*
 * Looks up a waterfall in the waterfall cache under waterfallId first. On a miss, and only while
 * the CDN fallback toggle is on, it fetches the CDN config for adId; the result is null when
 * neither source yields one.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class CircuitBreakerStateTracker(
    internal val cache: CacheContract,
    private val cdnFallback: ConfigRepository,
) {
    suspend fun getWaterfall(
        waterfallId: String,
        adId: String
    ) : WaterfallResponseDTO? {
        // 1.- Cache check
        XMediatorLogger.info(Category("CIRCUIT-BREAKER")) { "Global CB - Retrieving waterfall from cache" }
        var waterfallResponse = cache.loadWaterfall(waterfallId)

        // 2.- CDN fallback check

        if (waterfallResponse == null) {
            // With the toggle off, a cache miss returns null without any network fetch.
            if (XMediatorToggles.isCdnFallbackEnabled) {

                XMediatorLogger.info(Category("CIRCUIT-BREAKER")) { "Global CB - Cache miss, returning CDN fallback waterfall" }
                waterfallResponse = cdnFallback.findConfig(adId)

            }

        }
        // 3.- Completed
        return waterfallResponse
    }
}

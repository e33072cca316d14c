/*
 * Runs one initialization: optionally clears the cache, fetches config through initService's
 * fallback path, maps it to a domain response, then syncs user context; clearing comes first so
 * the fetch cannot read the cleared entries.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

internal class CacheInitAction(
    private val initService: InitService,
    private val request: InitializationRequest,
) {

    suspend operator fun invoke(): InitResponse {
        if (XMediatorToggles.isCleanInitCacheEnabled) initService.cacheRepository.clearCache()
        val result = initService.initWithFallback(request)
        val dto = result.dto
        val response = dto.toDomain(result.fallbackStrategy)

        // Results that came from a fallback are not written back to the fallback cache.
        if (result.fallbackStrategy == FallbackStrategy.NONE && XMediatorToggles.isInitFallbackWriteEnabled) {
            initService.cacheRepository.writeFallbackCache(dto)
        }

        initService.userContextRepository?.syncUserContext(dto.userContext?.toConfig())

        return response
    }
}

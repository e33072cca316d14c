package com.weldedor.android.xmediator.core.internal

/**
 * Keeps the last backend init answer as the init fallback (see InitFallbackCache).
 */
internal interface InitFallbackRepository {

    suspend fun loadInitFallback(): InitFallbackCacheEntry?

    suspend fun saveInitFallback(initResponse: InitResponseDTO)

    suspend fun clearInitFallback()
}

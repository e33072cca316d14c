/*
 * Pairs a cached init response with when it was saved, which may be null.
 */
package com.weldedor.android.xmediator.core.internal

internal data class InitFallbackCacheEntry(
    val dto: InitResponseDTO,
    val savedAt: Long?,
)

package com.weldedor.android.xmediator.core.internal

/**
 * Waterfall responses kept per placement id (see CachedResponseRepository).
 */
internal interface ResponseCache

/**
 * The time-to-live of the cached waterfall responses, per placement id (see
 * CachedResponseRepository).
 */
internal interface ResponseTtlStore

/**
 * A cached waterfall response and the clock time it was saved.
 */
internal class CachedResponse(@JvmField val value: WaterfallResponseDTO, @JvmField val timestamp: Long)

/*
 * Holds a cached init response and per-key waterfall responses, with the time they were saved and
 * how long they stay valid.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

internal data class CdnFallbackConfigurationCacheEntry(
    val init: InitResponseDTO?,
    val configuration: Map<String, WaterfallResponseDTO>,
    val savedAt: Long,
    val ttl: Duration
)

/*
 * Carries a cached waterfall's id, its instance configurations and optional timing and notify
 * settings. Each field is tied to a serialized key through cb6, and the nullable fields may be
 * absent.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

/**
 * As a data class, its equality and copy cover all seven fields, including the untyped
 * notifyParams map.
 */
data class CachedWaterfallDTO(
    @cb6("waterfall_id") val waterfallId: String,
    @cb6("auto_refresh") val autoRefresh: Long?,
    @cb6("auto_load_delay") val autoloadDelay: Long?,
    @cb6("confidence_threshold") val confidenceThreshold: Long?,
    @cb6("confidence_timeout") val confidenceTimeout: Long?,
    @cb6("instances") val instances: List<WaterfallAdapterConfigurationDto>,
    @cb6("notify_params") val notifyParams: Map<String, Any?>?,
)

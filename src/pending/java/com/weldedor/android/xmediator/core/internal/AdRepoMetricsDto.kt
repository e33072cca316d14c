/*
 * Serialized metrics: uptime in milliseconds plus details per cache type, keyed by string.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdRepoMetricsDto(
    @field:JsonKey("ut") val uptimeMillis: Long,
    @field:JsonKey("act") val adCacheTypes: Map<String, AdCacheTypeDto>,
)

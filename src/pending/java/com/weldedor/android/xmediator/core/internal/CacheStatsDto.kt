/*
 * Cache statistics under short JSON keys. Only the time since the first ad is required, and the
 * other timings, the session count and the per-partner maps may be null.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal class CacheStatsDto(
    @JsonKey("tsfa")
    private val timeSinceFirstAd: Long,
    @JsonKey("tsla")
    private val timeSinceLastAd: Long?,
    @JsonKey("sc")
    private val sessionCount: Int?,
    @JsonKey("fcpm")
    private val fillRatePerPartner: Map<String, Float>?,
    @JsonKey("tslv")
    private val timeSinceLastView: Map<String, Long>?
)

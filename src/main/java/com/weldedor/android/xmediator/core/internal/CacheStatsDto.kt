/*
 * Cache statistics under short JSON keys. Only the time since the first ad is required, and the
 * other timings, the session count and the per-partner maps may be null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class CacheStatsDto(
    @SerializedName("tsfa")
    private val timeSinceFirstAd: Long,
    @SerializedName("tsla")
    private val timeSinceLastAd: Long?,
    @SerializedName("sc")
    private val sessionCount: Int?,
    @SerializedName("fcpm")
    private val fillRatePerPartner: Map<String, Float>?,
    @SerializedName("tslv")
    private val timeSinceLastView: Map<String, Long>?
)

/*
 * Per-placement ad repository counters, with latency and eCPM statistics, serialized under short
 * JSON keys.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class AdRepoPlacementDto(
    @SerializedName("id") val id: String,
    @SerializedName("a") val attempts: Long,
    @SerializedName("f") val fills: Long,
    @SerializedName("nf") val noFills: Long,
    @SerializedName("fail") val failures: Long,
    @SerializedName("l_av") val loadLatencyAverageMillis: Long?,
    @SerializedName("l_mx") val loadLatencyMaxMillis: Long?,
    @SerializedName("ecpm_av") val ecpmAverage: Double?,
    @SerializedName("ecpm_mn") val ecpmMin: Double?,
    @SerializedName("ecpm_mx") val ecpmMax: Double?
)

/*
 * Per-placement ad repository counters, with latency and eCPM statistics, serialized under short
 * JSON keys.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdRepoPlacementDto(
    @JsonKey("id") val id: String,
    @JsonKey("a") val attempts: Long,
    @JsonKey("f") val fills: Long,
    @JsonKey("nf") val noFills: Long,
    @JsonKey("fail") val failures: Long,
    @JsonKey("l_av") val loadLatencyAverageMillis: Long?,
    @JsonKey("l_mx") val loadLatencyMaxMillis: Long?,
    @JsonKey("ecpm_av") val ecpmAverage: Double?,
    @JsonKey("ecpm_mn") val ecpmMin: Double?,
    @JsonKey("ecpm_mx") val ecpmMax: Double?
)

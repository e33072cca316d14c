/*
 * Holds ad repository cache counters for ads added, used, expired and dropped, plus nullable
 * average, maximum, minimum and lost-average eCPM, under short JSON keys.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdRepoCacheFlowDto(
    @JsonKey("aa")
    val adsAdded: Long,
    @JsonKey("au")
    val adsUsed: Long,
    @JsonKey("ae")
    val adsExpired: Long,
    @JsonKey("ad")
    val adsDropped: Long,
    @JsonKey("ecpm_av")
    val ecpmAverage: Double?,
    @JsonKey("ecpm_mx")
    val ecpmMax: Double?,
    @JsonKey("ecpm_mn")
    val ecpmMin: Double?,
    @JsonKey("ecpm_la")
    val ecpmLostAverage: Double?,
)

/*
 * Holds ad repository cache counters for ads added, used, expired and dropped, plus nullable
 * average, maximum, minimum and lost-average eCPM, under short JSON keys.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class AdRepoCacheFlowDto(
    @SerializedName("aa")
    val adsAdded: Long,
    @SerializedName("au")
    val adsUsed: Long,
    @SerializedName("ae")
    val adsExpired: Long,
    @SerializedName("ad")
    val adsDropped: Long,
    @SerializedName("ecpm_av")
    val ecpmAverage: Double?,
    @SerializedName("ecpm_mx")
    val ecpmMax: Double?,
    @SerializedName("ecpm_mn")
    val ecpmMin: Double?,
    @SerializedName("ecpm_la")
    val ecpmLostAverage: Double?,
)

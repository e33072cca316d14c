/*
 * Carries two check counters, a show counter and two optional timestamps, serialized under Gson
 * SerializedName names, with every field private.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

class CapStatsDto(
    @SerializedName("s_checks") private val sChecks: Int,
    @SerializedName("f_checks") private val fChecks: Int,
    @SerializedName("f_shows") private val fShows: Int,
    @SerializedName("time_ufc") private val timeUfc: Long?,
    @SerializedName("time_ulc") private val timeUlc: Long?
)

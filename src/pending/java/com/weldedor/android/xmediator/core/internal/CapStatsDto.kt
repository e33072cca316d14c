/*
 * Carries two check counters, a show counter and two optional timestamps, serialized under JsonKey
 * names, with every field private.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

class CapStatsDto(
    @JsonKey("s_checks") private val sChecks: Int,
    @JsonKey("f_checks") private val fChecks: Int,
    @JsonKey("f_shows") private val fShows: Int,
    @JsonKey("time_ufc") private val timeUfc: Long?,
    @JsonKey("time_ulc") private val timeUlc: Long?
)

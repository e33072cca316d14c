/*
 * Holds an impression count and eCPM sum, plus nullable close and duration totals.
 */
package com.weldedor.android.xmediator.core.internal

internal data class AdTypeStats(
    val impressions: Int,
    val sumEcpm: Double,
    val closes: Int?,
    val sumDuration: Long?,
)

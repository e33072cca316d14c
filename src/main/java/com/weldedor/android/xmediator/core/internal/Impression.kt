package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * One ad impression as the impressions store keeps it; the duration is set once the ad closes.
 */
internal data class Impression(
    val id: String,
    val timestamp: Long,
    val adUnitId: String,
    val placement: String,
    val adType: AdType,
    val ecpm: Float,
    val durationMillis: Long?,
)

package com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room

/**
 * A row of the impressions table; the ad type is stored by its value.
 */
internal data class ImpressionEntity(
    val id: String,
    val timestamp: Long,
    val adUnitId: String,
    val placement: String,
    val type: String,
    val ecpm: Float,
    val durationMillis: Long?,
)

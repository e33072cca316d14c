package com.drabenex.xmediator.core.domain.plugin.entities

/**
 * An ad impression (its revenue) as analytics plugins get it.
 */
data class AnalyticsImpressionData(
    val ecpm: Float,
    val revenue: Float,
    val mediation: String,
    val adNetwork: String,
    val subNetworkName: String?,
    val creativeId: String?,
    val adSpace: String?,
    val placementId: String,
    val id: String,
    val adType: String,
)

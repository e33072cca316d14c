package com.drabenex.xmediator.core.domain.adquality.domain.entities

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The ad an ad-quality monitor watches: the network's ad object, its ad unit and format.
 */
data class AdQualityAdInfo(
    val ad: Any,
    val adUnitId: String,
    val adType: AdType,
    val mediation: AdQualityMediation,
)

package com.drabenex.xmediator.core.domain.adquality.domain.entities

/**
 * The mediation that served the ad an ad-quality monitor watches.
 */
enum class AdQualityMediation {
    MAX,
}

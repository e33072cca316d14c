package com.drabenex.xmediator.core.domain.adquality.domain.entities

/**
 * Why ad quality blocked an ad, with the extras its service reports.
 */
data class AdQualityAdBlockedInfo(
    val reason: String?,
    val extras: Map<String, Any>?,
)

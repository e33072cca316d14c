package com.drabenex.xmediator.core.domain.fullscreen.listeners

/**
 * What a network adapter reports with an impression: the eCPM it paid, if known, and extras.
 */
data class AdapterImpressionInfo(
    val ecpm: Float?,
    val extras: Map<String, Any>,
)

package com.drabenex.xmediator.core.domain.plugin.entities

/**
 * An app event as analytics plugins get it: its name, its properties and whether it is custom.
 */
data class AnalyticsAppEvent(
    val name: String,
    val properties: Map<String, Any>,
    val custom: Boolean,
)

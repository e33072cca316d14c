package com.drabenex.xmediator.core.domain.plugin.entities

/**
 * A purchase as analytics plugins get it.
 */
data class AnalyticsPurchaseEvent(
    val amount: Double,
    val currency: String,
    val sku: String?,
    val name: String?,
)

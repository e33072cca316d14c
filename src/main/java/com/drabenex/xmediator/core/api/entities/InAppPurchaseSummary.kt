/*
 * Totals of in-app purchases; each field may be null.
 */
package com.drabenex.xmediator.core.api.entities

data class InAppPurchaseSummary(
    val totalAmountSpent: Double?,
    val currencyCode: String?,
    val numberOfPurchases: Int?,
)

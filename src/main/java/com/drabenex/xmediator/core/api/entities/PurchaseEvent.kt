/*
 * A purchase the app reports: amount and currency, with the other details optional.
 */
package com.drabenex.xmediator.core.api.entities

data class PurchaseEvent(
    val amount: Double,
    val currency: String,
    val sku: String? = null,
    val name: String? = null,
    val transactionId: String? = null,
)

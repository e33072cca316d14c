package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * This class represents an in-app purchase event.
 */
data class PurchaseEvent2(
    @JsonKey("id")
    val id: String,
    @JsonKey("session_id")
    val sessionId: String,
    @JsonKey("event_timestamp")
    val eventTimestamp: Long,
    @JsonKey("amount")
    val amount: Double,
    @JsonKey("currency")
    val currency: String,
    @JsonKey("sku")
    val sku: String?,
    @JsonKey("name")
    val name: String?,
)

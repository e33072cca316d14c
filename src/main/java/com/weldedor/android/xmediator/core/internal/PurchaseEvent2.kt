package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * This class represents an in-app purchase event.
 */
data class PurchaseEvent2(
    @SerializedName("id")
    val id: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("event_timestamp")
    val eventTimestamp: Long,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("name")
    val name: String?,
)

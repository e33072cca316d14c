/*
 * Gson-mapped revenue data holding a USD price, which defaults to zero, and an optional pricing
 * context.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class RevenueInfo {
    @SerializedName("usd")
    val priceUsd: Double = 0.0

    @SerializedName("context")
    val pricingContext: UserContextDto? = null
}

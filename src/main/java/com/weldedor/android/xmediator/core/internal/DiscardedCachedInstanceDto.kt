/*
 * Carries a discarded cached instance's id, first-loss price and notify parameters as JSON fields.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class DiscardedCachedInstanceDto(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("first_loss_price") val lossEcpm: Float,
    @field:SerializedName("notify_params") val notifyParams: Map<String, Any?>?,
)

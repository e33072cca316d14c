/*
 * Carries a discarded cached instance's id, first-loss price and notify parameters as JSON fields.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

data class DiscardedCachedInstanceDto(
    @field:JsonKey("id") val id: String,
    @field:JsonKey("first_loss_price") val lossEcpm: Float,
    @field:JsonKey("notify_params") val notifyParams: Map<String, Any?>?,
)

package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * Retry spacing as the init answer sends it (an ad type's "retry" and the answer's "retry_load"),
 * all in milliseconds except the multiplier.
 */
internal data class RetryDto(
    @SerializedName("initial_delay") private val initialDelay: Long,
    @SerializedName("multiplier") private val multiplier: Long,
    @SerializedName("max_delay") private val maxDelay: Long,
) {
    fun toRetryConfig() = RetryConfig(initialDelay, multiplier, maxDelay)
}

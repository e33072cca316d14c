package com.weldedor.android.xmediator.core.internal

/**
 * How RetryBackoff spaces its retries: the first delay, the factor each increasing retry applies,
 * and the ceiling, all in milliseconds except the factor.
 */
class RetryConfig(
    @JvmField val initialDelay: Long,
    @JvmField val multiplier: Long,
    @JvmField val maxDelay: Long,
)

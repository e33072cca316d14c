package com.weldedor.android.xmediator.core.internal

/**
 * Backoff settings for the retries the SDK schedules itself.
 */
object RetryPolicies {

    /**
     * Auto-loading fullscreen ads: 1 s, then doubled on each failed load, at most 5 s apart.
     */
    val autoLoad = RetryConfig(initialDelay = 1_000L, multiplier = 2L, maxDelay = 5_000L)
}

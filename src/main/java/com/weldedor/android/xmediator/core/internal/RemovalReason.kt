package com.weldedor.android.xmediator.core.internal

/**
 * Why an ad left the ad cache.
 */
internal enum class RemovalReason {
    POPPED,
    SIZE_LIMIT_EVICTION,
    EXPIRED,
}

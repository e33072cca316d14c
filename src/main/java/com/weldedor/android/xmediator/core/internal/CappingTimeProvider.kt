package com.weldedor.android.xmediator.core.internal

/**
 * The time source of capping: milliseconds since the epoch.
 */
internal object CappingTimeProvider : Clock {
    override fun now(): Long = System.currentTimeMillis()
}

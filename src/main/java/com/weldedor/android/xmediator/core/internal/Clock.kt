package com.weldedor.android.xmediator.core.internal

/**
 * Reads the time in milliseconds since the epoch.
 */
interface Clock {
    fun now(): Long
}

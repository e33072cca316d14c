package com.weldedor.android.xmediator.core.internal

/**
 * The shared clock: milliseconds since the epoch.
 */
internal class Clock : Clock2 {
    override fun now(): Long = System.currentTimeMillis()
}

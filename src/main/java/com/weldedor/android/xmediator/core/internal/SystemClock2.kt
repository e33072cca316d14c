package com.weldedor.android.xmediator.core.internal

/**
 * The wall clock of the device.
 */
class SystemClock2 : Clock {
    override fun now(): Long = System.currentTimeMillis()
}

package com.weldedor.android.xmediator.core.internal

/**
 * Takes a snapshot of the app's and the device's memory (see DeviceMemoryMonitor).
 */
internal interface MemoryProbe {
    fun getMemorySnapshot(): MemorySnapshot
}

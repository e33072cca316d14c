package com.weldedor.android.xmediator.core.internal

/**
 * Reads the device memory stats for DeviceMemoryMonitor.
 */
internal class MemoryStatsReader

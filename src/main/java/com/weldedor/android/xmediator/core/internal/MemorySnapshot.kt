/*
 * Carries one set of app heap, native heap and system memory figures, in megabytes or percent as
 * each name says, plus a device RAM tier label. Data class equality compares all fifteen values.
 */
package com.weldedor.android.xmediator.core.internal

internal data class MemorySnapshot(
    val appHeapMaxMb: Long,
    val appHeapAllocatedMb: Long,
    val appHeapUsedMb: Long,
    val appHeapUsedPercent: Double,
    val nativeHeapSizeMb: Long,
    val nativeHeapAllocatedMb: Long,
    val sysTotalRamMb: Long,
    val sysAvailRamMb: Long,
    val sysAvailRamPercent: Double,
    val sysThresholdMb: Long,
    val sysIsLowMemory: Boolean,
    val sysIsLowRamDevice: Boolean,
    val sysMemoryClassMb: Int,
    val sysLargeMemoryClassMb: Int,
    val deviceRamTier: String,
) {
    companion object {
        /**
         * Every numeric field is -1 or -1.0, both low-memory flags are false and the tier is
         * "unknown". A negative number marks a missing reading, while the false flags say nothing
         * about real memory pressure.
         */
        val UNKNOWN =
            MemorySnapshot(
                appHeapMaxMb = -1,
                appHeapAllocatedMb = -1,
                appHeapUsedMb = -1,
                appHeapUsedPercent = -1.0,
                nativeHeapSizeMb = -1,
                nativeHeapAllocatedMb = -1,
                sysTotalRamMb = -1,
                sysAvailRamMb = -1,
                sysAvailRamPercent = -1.0,
                sysThresholdMb = -1,
                sysIsLowMemory = false,
                sysIsLowRamDevice = false,
                sysMemoryClassMb = -1,
                sysLargeMemoryClassMb = -1,
                deviceRamTier = "unknown",
            )
    }
}

package com.weldedor.android.xmediator.core.debuggingsuite.memory.presentation

import com.weldedor.android.xmediator.core.internal.PssStats

/**
 * One point of a memory chart: when in the run (ms) and the value.
 */
internal data class MemoryChartPoint(val elapsedMs: Long, val value: Double)

/**
 * What the memory inspector shows, from the samples of the current monitoring run: the latest
 * values, their change since the first sample and their peak, the chart series of the chosen
 * range and the times of memory-pressure samples. disabled while the monitor is stopped.
 */
internal data class MemoryInspectorState(
    val disabled: Boolean,
    val javaHeapUsedMb: Long = 0,
    val javaHeapMaxMb: Long = 0,
    val javaHeapUsedPercent: Double = 0.0,
    val javaHeapReservedMb: Long = 0,
    val javaHeapDeltaMb: Long = 0,
    val javaHeapPeakMb: Long = 0,
    val javaHeapSeries: List<MemoryChartPoint> = emptyList(),
    val nativeHeapAllocatedMb: Long = 0,
    val nativeHeapSizeMb: Long = 0,
    val nativeHeapDeltaMb: Long = 0,
    val nativeHeapPeakMb: Long = 0,
    val nativeHeapSeries: List<MemoryChartPoint> = emptyList(),
    val sysAvailRamMb: Long = 0,
    val sysTotalRamMb: Long = 0,
    val sysAvailRamPercent: Double = 0.0,
    val sysThresholdMb: Long = 0,
    val minAvailRamPercent: Double = 0.0,
    val sysIsLowMemory: Boolean = false,
    val availRamSeries: List<MemoryChartPoint> = emptyList(),
    val latestPss: PssStats? = null,
    val pssTotalPeakMb: Long = 0,
    val totalPssSeries: List<MemoryChartPoint> = emptyList(),
    val graphicsPssSeries: List<MemoryChartPoint> = emptyList(),
    val sysMemoryClassMb: Long = -1,
    val sysLargeMemoryClassMb: Long = -1,
    val sysIsLowRamDevice: Boolean = false,
    val deviceRamTier: String = "",
    val trimCount: Int = 0,
    val lastSequence: Long = 0,
    val sdkUptimeMillis: Long = 0,
    val trimMarkers: List<Long> = emptyList(),
)

/*
 * Polling reads a snapshot of the sample buffer each second and derives one MemoryInspectorState
 * from it. Latest values come from the last sample, deltas are measured against the first, peaks
 * and minimums span all samples, and chart series cover only the samples inside the chosen range.
 * A range change refreshes at once. All work runs in the injected scope, which onCleared cancels,
 * so polling cannot restart after that.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.memory.presentation

import com.weldedor.android.xmediator.core.internal.MemorySample
import com.weldedor.android.xmediator.core.internal.MemorySampleBuffer
import com.weldedor.android.xmediator.core.internal.MonitorState
import com.weldedor.android.xmediator.core.internal.SampleReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Turns the memory monitor's samples into the inspector's state, re-reading them every second
 * while polling runs.
 */
internal class MemoryInspectorViewModel(
    private val samples: MemorySampleBuffer,
    private val monitorState: StateFlow<MonitorState>,
    private val scope: CoroutineScope,
) {
    /**
     * Starts disabled, so the screen shows nothing until a refresh finds the monitor running.
     */
    private val mutableState = MutableStateFlow(MemoryInspectorState(disabled = true))
    val state: StateFlow<MemoryInspectorState> = mutableState

    /**
     * Read on every refresh, so a new range also applies to all later polls.
     */
    private var range = MemoryChartRange.ALL
    private var pollingJob: Job? = null

    fun startPolling() {
        // Cancels any earlier loop, so repeated calls leave a single poller.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            // refresh runs before the first delay, so the state fills right away.
            while (isActive) {
                refresh()
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    fun onRangeSelected(range: MemoryChartRange) {
        this.range = range
        refresh()
    }

    fun onCleared() {
        scope.cancel()
    }

    private fun refresh() {
        val all = samples.snapshot()
        val latest = all.lastOrNull()
        // A stopped monitor gives a disabled state. A running monitor with no samples yet gives an
        // enabled state with all defaults.
        if (monitorState.value != MonitorState.RUNNING || latest == null) {
            mutableState.value = MemoryInspectorState(disabled = monitorState.value != MonitorState.RUNNING)
            return
        }
        val first = all.first()
        // Keeps the samples within the duration of the latest one. With FIVE_MINUTES (300000 ms)
        // and the latest at 400000 ms, samples from 100000 ms on are kept. The null duration of
        // ALL keeps every sample.
        val inRange = range.durationMs?.let { duration -> all.filter { latest.elapsedMs - it.elapsedMs <= duration } } ?: all
        // Not every sample carries PSS, so PSS figures come only from the samples that have it.
        val pssSamples = all.filter { it.pss != null }
        val memory = latest.memory
        // Deltas compare against the first sample of the whole run, not of the range.
        // pssTotalPeakMb is -1 when no sample has PSS. trimCount spans the whole run, while
        // trimMarkers keep only the samples in range.
        mutableState.value = MemoryInspectorState(
            disabled = false,
            javaHeapUsedMb = memory.appHeapUsedMb,
            javaHeapMaxMb = memory.appHeapMaxMb,
            javaHeapUsedPercent = memory.appHeapUsedPercent,
            javaHeapReservedMb = memory.appHeapAllocatedMb,
            javaHeapDeltaMb = memory.appHeapUsedMb - first.memory.appHeapUsedMb,
            javaHeapPeakMb = all.maxOf { it.memory.appHeapUsedMb },
            javaHeapSeries = inRange.series { it.memory.appHeapUsedMb.toDouble() },
            nativeHeapAllocatedMb = memory.nativeHeapAllocatedMb,
            nativeHeapSizeMb = memory.nativeHeapSizeMb,
            nativeHeapDeltaMb = memory.nativeHeapAllocatedMb - first.memory.nativeHeapAllocatedMb,
            nativeHeapPeakMb = all.maxOf { it.memory.nativeHeapAllocatedMb },
            nativeHeapSeries = inRange.series { it.memory.nativeHeapAllocatedMb.toDouble() },
            sysAvailRamMb = memory.sysAvailRamMb,
            sysTotalRamMb = memory.sysTotalRamMb,
            sysAvailRamPercent = memory.sysAvailRamPercent,
            sysThresholdMb = memory.sysThresholdMb,
            minAvailRamPercent = all.minOf { it.memory.sysAvailRamPercent },
            sysIsLowMemory = memory.sysIsLowMemory,
            availRamSeries = inRange.series { it.memory.sysAvailRamPercent },
            latestPss = pssSamples.lastOrNull()?.pss,
            pssTotalPeakMb = pssSamples.maxOfOrNull { it.pss!!.totalMb } ?: -1,
            totalPssSeries = inRange.filter { it.pss != null }.series { it.pss!!.totalMb.toDouble() },
            graphicsPssSeries = inRange.filter { it.pss != null }.series { it.pss!!.graphicsMb.toDouble() },
            sysMemoryClassMb = memory.sysMemoryClassMb.toLong(),
            sysLargeMemoryClassMb = memory.sysLargeMemoryClassMb.toLong(),
            sysIsLowRamDevice = memory.sysIsLowRamDevice,
            deviceRamTier = memory.deviceRamTier,
            trimCount = all.count { it.reason == SampleReason.MEMORY_PRESSURE },
            lastSequence = latest.sequence,
            sdkUptimeMillis = latest.elapsedMs,
            trimMarkers = inRange.filter { it.reason == SampleReason.MEMORY_PRESSURE }.map { it.elapsedMs },
        )
    }

    /**
     * Pairs each sample's elapsed time with the chosen value, keeping the list's order.
     */
    private fun List<MemorySample>.series(value: (MemorySample) -> Double): List<MemoryChartPoint> =
        map { MemoryChartPoint(it.elapsedMs, value(it)) }

    private companion object {
        const val POLL_INTERVAL_MS = 1_000L
    }
}

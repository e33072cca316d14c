/*
 * Records app memory samples into a MemorySampleBuffer while running. A loop takes a periodic
 * sample every 10 seconds, and system low-memory and trim callbacks add pressure samples,
 * throttled to one per 10 seconds. Each sample holds a memory snapshot and, at most once per 30
 * seconds, PSS stats. A generation counter, bumped by both start and stop and read under the
 * monitor's lock, makes any capture launched before the latest start or stop drop its result
 * instead of writing into the new run's buffer.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.content.ComponentCallbacks2
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Captures app memory samples.
 */

private const val SAMPLE_INTERVAL_MS = 10_000L
private const val PRESSURE_SAMPLE_INTERVAL_MS = 10_000L
private const val PSS_SAMPLE_INTERVAL_MS = 30_000L

internal class MemoryMonitor(
    private val application: Application,
    private val storage: MemorySampleBuffer,
    dispatchers: CoroutineDispatchers,
) : MemoryAnalyticsProvider {

    private val memorySampler = DeviceMemoryMonitor(application)
    private val pssSampler = MemoryInfoCollector()
    private val minIntervalMs = PSS_SAMPLE_INTERVAL_MS
    private val clock: () -> Long = ElapsedRealtimeClock.INSTANCE
    /**
     * The SupervisorJob keeps one failing capture coroutine from cancelling the periodic loop or
     * other captures.
     */
    private val scope = CoroutineScope(dispatchers.unconfinedDispatcher.value + SupervisorJob())

    private val _state = MutableStateFlow(
        MonitorState.STOPPED
    )
    override val state: StateFlow<MonitorState> = _state.asStateFlow()

    private var job: Job? = null
    /**
     * Increases on every start and stop. Each capture carries the value it was launched with and
     * discards its work once the two no longer match.
     */
    private var generation: Int = 0

    /**
     * Numbering restarts at 1 on each start and advances only when a sample is actually stored.
     */
    private var sampleSequence: Long = 1
    private var startTime: Long = 0L
    private var lastPressureTime: Long? = null
    private var lastPssTime: Long? = null

    private val componentCallbacks = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
            // No-op; required for ComponentCallbacks2
        }

        override fun onLowMemory() {
            onMemoryPressure(MemoryPressure.LOW_MEMORY)
        }

        override fun onTrimMemory(level: Int) {
            onMemoryPressure(pressureFromTrimLevel(level))
        }
    }

    override fun start() {
        synchronized(this) {
            // Starting while already running does nothing. Otherwise the counters, throttle times
            // and stored samples are reset, so the new run begins empty.
            if (_state.value == MonitorState.RUNNING) return
            generation += 1
            val currentGeneration = generation
            startTime = clock()
            sampleSequence = 1
            lastPressureTime = null
            lastPssTime = null
            storage.clear()
            // A failed registration is ignored, and periodic sampling still runs without pressure
            // samples.
            runCatching { application.registerComponentCallbacks(componentCallbacks) }

            job = scope.launch {
                // The generation check ends an old loop after a stop and restart even before its
                // cancellation takes effect.
                while (currentCoroutineContext().isActive && currentGeneration == generation) {
                    captureSample(
                        reason = SampleReason.PERIODIC,
                        generation = currentGeneration,
                        pressure = null,
                    )
                    delay(SAMPLE_INTERVAL_MS)
                }
            }
            _state.value = MonitorState.RUNNING
        }
    }

    override fun stop() {
        synchronized(this) {
            if (_state.value == MonitorState.STOPPED) return
            generation += 1
            job?.cancel()
            job = null
            runCatching { application.unregisterComponentCallbacks(componentCallbacks) }
            _state.value = MonitorState.STOPPED
        }
    }

    // Memory pressure samples are throttled and only taken while running.
    private fun onMemoryPressure(pressure: MemoryPressure?) {
        // Example: with the last pressure sample at 5_000 ms, a callback at 12_000 is dropped
        // (7_000 < 10_000). One at 15_000 is taken and becomes the new reference. A null pressure
        // from an unmapped trim level still uses up the slot.
        val currentGeneration = synchronized(this) {
            if (_state.value != MonitorState.RUNNING) return
            val nowMs = clock()
            val last = lastPressureTime
            if (last != null && nowMs - last < PRESSURE_SAMPLE_INTERVAL_MS) return
            lastPressureTime = nowMs
            generation
        }
        scope.launch {
            captureSample(
                reason = SampleReason.MEMORY_PRESSURE,
                generation = currentGeneration,
                pressure = pressure,
            )
        }
    }

    /**
     * The generation is checked under the lock three times: before the snapshot, before deciding
     * on PSS and before storing. A stop or restart during the work outside the lock therefore
     * discards the sample. Any exception is logged and not rethrown.
     */
    private fun captureSample(reason: SampleReason, generation: Int, pressure: MemoryPressure?) {
        runCatching {
            synchronized(this) {
                if (generation != this.generation) return@runCatching
            }
            val nowMs = clock()
            val memory = memorySampler.getMemorySnapshot()
            val shouldSampleOptionalStats = synchronized(this) {
                if (generation != this.generation) {
                    false
                } else {
                    val last = lastPssTime
                    // Example: with lastPssTime at 40_000 and now at 60_000, the gap is 20_000 <
                    // 30_000, so no PSS is taken; at 70_000 it is taken. The time is recorded even
                    // if the PSS capture then fails and returns null.
                    val should = last == null || (nowMs - last) >= minIntervalMs
                    if (should) lastPssTime = nowMs
                    should
                }
            }
            val pssStats = if (shouldSampleOptionalStats) capturePss() else null
            synchronized(this) {
                if (generation != this.generation) return@runCatching
                val elapsed = nowMs - startTime
                val sample = MemorySample(
                    sequence = sampleSequence++,
                    elapsedMs = elapsed,
                    reason = reason,
                    memory = memory,
                    pss = pssStats,
                    pressure = pressure,
                )
                storage.add(sample)
            }
        }.onFailure {
            XMediatorLogger.debug(TAG) { "Failed to capture memory sample ($reason): $it" }
        }
    }

    private fun capturePss(): PssStats? {
        return runCatching {
            pssSampler.collectMemoryStats()
        }.onFailure {
            XMediatorLogger.debug(TAG) { "Failed to capture PSS sample: $it" }
        }.getOrNull()
    }

    /**
     * Trim levels not listed here give null, and the sample is then still recorded, with no
     * pressure.
     */
    private fun pressureFromTrimLevel(level: Int): MemoryPressure? {
        return when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> MemoryPressure.MEMORY_CRITICAL

            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> MemoryPressure.MEMORY_LOW

            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> MemoryPressure.TRIM

            else -> null
        }
    }

    companion object {
        private val TAG = Category("SDK-MEMORY")
    }
}

package com.weldedor.android.xmediator.core.internal

/**
 * Whether the memory monitor is sampling.
 */
internal enum class MonitorState {
    RUNNING,
    STOPPED,
}

/**
 * The memory pressure the system reported through a trim or low-memory callback.
 */
internal enum class MemoryPressure {
    TRIM,
    MEMORY_LOW,
    MEMORY_CRITICAL,
    LOW_MEMORY,
}

/**
 * Why a memory sample was taken: the periodic tick or a memory pressure callback.
 */
internal enum class SampleReason {
    PERIODIC,
    MEMORY_PRESSURE,
}

/**
 * The app's PSS in megabytes: total and its Java, native and graphics parts.
 */
internal data class PssStats(
    val totalMb: Long,
    val javaMb: Long,
    val nativeMb: Long,
    val graphicsMb: Long,
)

/**
 * One memory sample of a monitoring run: its place in the run, what triggered it, the memory
 * snapshot, the PSS when one was taken and the pressure that triggered it, if any.
 */
internal data class MemorySample(
    val sequence: Long,
    val elapsedMs: Long,
    val reason: SampleReason,
    val memory: MemorySnapshot,
    val pss: PssStats?,
    val pressure: MemoryPressure?,
)

/**
 * A memory monitor: its state, and starting and stopping its sampling.
 */
internal interface MemoryAnalyticsProvider {
    val state: kotlinx.coroutines.flow.StateFlow<MonitorState>
    fun start()
    fun stop()
}

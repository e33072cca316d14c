package com.weldedor.android.xmediator.core.debuggingsuite.memory.presentation

/**
 * How far back the memory inspector's charts reach; ALL shows the whole run.
 */
internal enum class MemoryChartRange(val durationMs: Long?) {
    FIVE_MINUTES(5 * 60_000L),
    FIFTEEN_MINUTES(15 * 60_000L),
    ONE_HOUR(60 * 60_000L),
    ALL(null),
}

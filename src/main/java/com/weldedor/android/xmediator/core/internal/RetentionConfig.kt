package com.weldedor.android.xmediator.core.internal

/**
 * How many impression records are kept and for how long, the time frames counted over, the number
 * of last sessions counted, and how long an impression waits to be used.
 */
internal data class RetentionConfig(
    val maxRecords: Int,
    val retentionSeconds: Int,
    val timeframes: List<Long>,
    val limitSize: Int?,
    val impressionUtilizationTimeoutMs: Long,
) {
    companion object {
        /** Timeframes counted when the answer names none: a day and a week, in hours. */
        val defaultTimeframes: List<Long> = listOf(24L, 168L)

        const val defaultImpressionUtilizationTimeoutMs: Long = 1000L
    }
}

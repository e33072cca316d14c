/*
 * Limits and report settings for session segmentation records, with a DEFAULT set.
 */
package com.weldedor.android.xmediator.core.internal

data class SegmentationSessionConfiguration(
    val maxRecords: Int,
    val maxRetentionTimeSeconds: Int,
    val reportTimeframesSeconds: List<Int>,
    val reportLastSessions: Int?,
    val intervalUpdateTimeMs: Long
) {
    companion object {
        /**
         * The defaults report no timeframes and no last-session count, and update every 5000 ms.
         */
        val DEFAULT = SegmentationSessionConfiguration(
            maxRecords = 3240,
            maxRetentionTimeSeconds = 90 * 24 * 60 * 60,
            reportTimeframesSeconds = emptyList(),
            reportLastSessions = null,
            intervalUpdateTimeMs = 5000
        )
    }
}

/*
 * Holds retention settings read from JSON and copies them one-for-one into a RetentionConfig, with
 * no defaults or validation.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

class SegmentationSessionConfigDTO (
    @JsonKey("max_records") private val maxRecords: Int,
    @JsonKey("max_retention_time") private val maxRetentionTime: Int,
    @JsonKey("timeframes") private val timeframes: List<Long>,
    @JsonKey("last_sessions_count") private val lastSessionsCount: Int?,
    @JsonKey("interval_update_time") private val intervalUpdateTime: Long
) {
    /**
     * A missing "last_sessions_count" stays null in the result, while every other field must be
     * present in the JSON.
     */
    fun toConfig(): RetentionConfig {
        return RetentionConfig(
            maxRecords = maxRecords,
            maxRetentionTime = maxRetentionTime,
            timeframes = timeframes,
            lastSessionsCount = lastSessionsCount,
            intervalUpdateTime = intervalUpdateTime
        )
    }
}

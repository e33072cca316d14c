/*
 * Holds retention settings read from JSON and copies them one-for-one into a RetentionConfig, with
 * no defaults or validation.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class SegmentationSessionConfigDTO (
    @SerializedName("max_records") private val maxRecords: Int,
    @SerializedName("max_retention_time") private val maxRetentionTime: Int,
    @SerializedName("timeframes") private val timeframes: List<Long>,
    @SerializedName("last_sessions_count") private val lastSessionsCount: Int?,
    @SerializedName("interval_update_time") private val intervalUpdateTime: Long
) {
    /**
     * A missing "last_sessions_count" stays null in the result, while every other field must be
     * present in the JSON.
     */
    fun toConfig(): RetentionConfig {
        return RetentionConfig(
            maxRecords = maxRecords,
            retentionSeconds = maxRetentionTime,
            timeframes = timeframes,
            limitSize = lastSessionsCount,
            impressionUtilizationTimeoutMs = intervalUpdateTime
        )
    }
}

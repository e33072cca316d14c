/*
 * Maps parsed retention settings into the model, filling missing timeframes and a missing
 * utilization timeout from the model's defaults.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class RetentionConfigDto(
    @SerializedName("max_rec") val maxRecords: Int,
    @SerializedName("ret_sec") val retentionSeconds: Int,
    @SerializedName("tfs") val timeframes: List<Long>?,
    @SerializedName("lss") val limitSize: Int?,
    @SerializedName("iut_ms") val impressionUtilizationTimeoutMs: Long?
) {
    /**
     * A null timeout takes the default first and is then clamped, so 250 ms becomes 1000 while
     * 1500 stays 1500.
     */
    fun toDto(): RetentionConfig {
        // The timeout never goes below one second
        val minValidTimeout = (impressionUtilizationTimeoutMs ?: RetentionConfig.defaultImpressionUtilizationTimeoutMs)
            .coerceAtLeast(1000)

        return RetentionConfig(
            maxRecords = maxRecords,
            retentionSeconds = retentionSeconds,
            timeframes = timeframes ?: RetentionConfig.defaultTimeframes,
            limitSize = limitSize,
            impressionUtilizationTimeoutMs = minValidTimeout
        )
    }
}

/*
 * Holds the history-hour settings, which default to zero, and converts them into a StatsConfig.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class StatsDTO(
    @SerializedName("history_hours") var historyHours: Int = 0,
    @SerializedName("max_history_hours") var maxHistoryHours: Int = 0
) {

    fun toStatsConfig(): StatsConfig {
        return StatsConfig(historyHours, maxHistoryHours)
    }
}

/*
 * Holds batch notifier settings as read from JSON and converts them into a
 * BatchNotifierConfiguration.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class BatchNotifierConfigDTO(
    @SerializedName("triggers") private var triggers: List<String>,
    @SerializedName("max_size") private var maxSize: Int,
    @SerializedName("max_idle_ms") private var maxIdle: Long,
    @SerializedName("ignore_ban_triggers") private var ignoreBanTriggers: Boolean?
) {
    fun toBatchNotifierConfig(): BatchNotifierConfiguration {
        val mappedTriggers = mutableListOf<AdEvent>()

        // Strings that AdEvent.parse cannot recognise give null and are dropped, so ["a","bad"]
        // yields a single trigger if only "a" parses.
        triggers.forEach { t ->
            AdEvent.parse(t).takeIf { it != null }?.let { mappedTriggers.add(it) }
        }

        // A missing "ignore_ban_triggers" value is treated as false.
        val ignoreBanTriggers = ignoreBanTriggers ?: false

        return BatchNotifierConfiguration(
            triggers = mappedTriggers,
            maxSize = maxSize,
            maxIdleMillis = maxIdle,
            ignoreBanTriggers = ignoreBanTriggers
        )
    }
}

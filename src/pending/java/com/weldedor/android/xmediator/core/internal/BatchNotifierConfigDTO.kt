/*
 * Holds batch notifier settings as read from JSON and converts them into a BatchNotifierConfig.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

data class BatchNotifierConfigDTO(
    @JsonKey("triggers") private var triggers: List<String>,
    @JsonKey("max_size") private var maxSize: Int,
    @JsonKey("max_idle_ms") private var maxIdle: Long,
    @JsonKey("ignore_ban_triggers") private var ignoreBanTriggers: Boolean?
) {
    fun toBatchNotifierConfig(): BatchNotifierConfig {
        val mappedTriggers = mutableListOf<Trigger>()

        // Strings that Trigger.parse cannot recognise give null and are dropped, so ["a","bad"]
        // yields a single trigger if only "a" parses.
        triggers.forEach { t ->
            Trigger.parse(t).takeIf { it != null }?.let { mappedTriggers.add(it) }
        }

        // A missing "ignore_ban_triggers" value is treated as false.
        val ignoreBanTriggers = ignoreBanTriggers ?: false

        return BatchNotifierConfig(
            triggers = mappedTriggers,
            maxSize = maxSize,
            maxIdleMs = maxIdle,
            ignoreBanTriggers = ignoreBanTriggers
        )
    }
}

/*
 * Builds the log payloads as LinkedHashMaps, so keys keep their insertion order. buildAdStats
 * finds one placement's record by id, or zero counts when there is none. It then flattens the
 * record with the config flags and strips nulls. buildSnapshot makes a version 1 header.
 * buildConfigEntries tags each config as lazy or not.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.Gson
import kotlin.math.roundToLong

/**
 * Builds the SDK state emitter's log payloads: the snapshot header of an ad format's channel and one
 * placement's stats.
 */
internal object StatsPayloads {
    val gson: Gson = Gson()

    fun buildAdStats(
        status: WaterfallStats,
        id: String,
        cfg: RepositoryPlacement,
        lazy: Boolean
    ): Map<String, Any> {
        // The first record with a matching id wins; a missing id gives zero counts and null
        // latency and eCPM values, which are then removed.
        val liveSummary = status.statsRecords.firstOrNull { it.id == id } ?: emptyStatsRecord(id)
        val result: MutableMap<String, Any?> = linkedMapOf(
            "id" to id,
            "lazy" to lazy,
            "single_load" to cfg.showLoading,
            "fill_on_close" to cfg.focusable,
            "attempts" to liveSummary.attempts,
            "fills" to liveSummary.fills,
            "no_fills" to liveSummary.noFills,
            "failures" to liveSummary.failures,
            "load_latency_avg_ms" to liveSummary.loadLatencyAvgMs,
            "load_latency_max_ms" to liveSummary.loadLatencyMaxMs,
            "ecpm_avg" to liveSummary.ecpmAvg?.let(::roundTo2Decimals),
            "ecpm_min" to liveSummary.ecpmMin?.let(::roundTo2Decimals),
            "ecpm_max" to liveSummary.ecpmMax?.let(::roundTo2Decimals),
        )
        // After this every value is non-null, which the unchecked cast to Map<String, Any> depends
        // on.
        removeNullValues(result)

        @Suppress("UNCHECKED_CAST")
        return result as Map<String, Any>
    }

    private fun emptyStatsRecord(id: String) = AdStatsRecord(
        id = id,
        attempts = 0,
        fills = 0,
        noFills = 0,
        failures = 0,
        loadLatencyAvgMs = null,
        loadLatencyMaxMs = null,
        ecpmAvg = null,
        ecpmMin = null,
        ecpmMax = null,
    )

    /**
     * Normal entries come first, then lazy ones, each list in its own order.
     */
    fun buildConfigEntries(configs: AdUnitConfigs): List<AdConfigEntry> =
        configs.normalConfigs.map { AdConfigEntry(adConfig = it, lazy = false) } +
                configs.lazyConfigs.map { AdConfigEntry(adConfig = it, lazy = true) }

    fun buildSnapshot(
        key: LogDescriptor,
        uptimeMs: Long,
        sdkUptimeMs: Long,
        sdkActiveTimeMs: Long,
        snapshotSequence: Long,
    ): MutableMap<String, Any?> {
        val snapshot = linkedMapOf<String, Any?>(
            "v" to 1,
            "snapshot_sequence" to snapshotSequence,
            "ad_cache_type" to key.key,
            "uptime_ms" to uptimeMs,
            "sdk_uptime_ms" to sdkUptimeMs,
            "sdk_active_time_ms" to sdkActiveTimeMs,
        )
        return snapshot
    }

    fun removeNullValues(map: MutableMap<String, Any?>) {
        // Mutates the given map in place through its entry set.
        map.entries.removeAll { it.isNullValue() }
    }

    private fun Map.Entry<String, Any?>.isNullValue() = this.value == null

    /**
     * Example: 3.14159 becomes 314.159, rounds to 314, then 3.14; roundToLong throws
     * IllegalArgumentException on NaN.
     */
    fun roundTo2Decimals(value: Double) = (value * 100.0).roundToLong() / 100.0
}

/**
 * One placement of an ad format's settings, and whether it is lazy.
 */
internal data class AdConfigEntry(val adConfig: RepositoryPlacement, val lazy: Boolean)


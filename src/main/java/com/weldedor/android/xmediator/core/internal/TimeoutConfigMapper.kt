/*
 * Converts the lifetime stats report into a CacheStatsDto (the "lts" section). The time since
 * install and since last seen are converted with the seconds unit. The per-AdType maps are
 * re-keyed by each AdType's value, and the times since an ad was viewed are also converted to
 * seconds.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.DurationUnit

internal object TimeoutConfigMapper {
    @JvmStatic
    fun toConfig(w: LifetimeStatsReport): CacheStatsDto {
        val l = w.timeSinceInstall.toLong(DurationUnit.SECONDS)
        val valueOf = w.timeSinceLastSeen.toLong(DurationUnit.SECONDS)
        val attempts = w.sessionCount
        // A null per-type map stays null in the result rather than becoming empty; floor CPM
        // values are passed through unconverted. If two AdTypes share one value, the later entry in
        // iteration order overwrites the earlier one, in both maps.
        val timeouts = w.floatCPMByAdType?.mapKeys { it.key.value }
        // Times since an ad was viewed are passed on in whole seconds
        val delays = w.timeSinceLastAdViewedByAdType?.mapKeys { it.key.value }?.mapValues { it.value.toLong(DurationUnit.SECONDS) }
        return CacheStatsDto(l, valueOf, attempts, timeouts, delays)
    }
}

package com.weldedor.android.xmediator.core.internal

/**
 * Gives the ad repository metrics taken so far, or null when none are taken.
 */
internal interface MetricsSnapshotProvider {
    fun snapshot(): MetricsSnapshot?
}

/**
 * The ad repository metrics at snapshotTime, uptimeMillis after they started, by ad format.
 */
internal data class MetricsSnapshot(
    val snapshotTime: Long,
    val uptimeMillis: Long,
    val sections: Map<AdFormat, MetricsSection>,
)

/**
 * What one ad format's cache and filler did, in the groups the SDK state emitter reports: the ads
 * now cached, the format's settings, how long it went without ads, the ads through the cache, the
 * loads and their results (and per placement), the retries, the ad requests, the pops, the IAF
 * load sequences (null while the format has none) and the ads now cached.
 */
internal data class MetricsSection(
    val cacheCount: Long,
    val settings: AdUnitConfigs,
    val starvation: StarvationStats,
    val flow: CacheFlowMetrics,
    val waterfall: WaterfallStats,
    val retryStats: RetryMetrics,
    val loadDemand: LoadDemandStats,
    val showDemand: ShowDemandStats,
    val iafStats: IafStats?,
    val instances: InstancesMetrics,
)

/**
 * The format's ad repository settings: cache size, parallel loads, greediness, retry spacing, the
 * IAF load sequences (rules) and its eagerly filled (normal) and lazy placements.
 */
internal class AdUnitConfigs(source: EventSource, rules: List<AdSequence>?) {
    val min = source.cacheSize.minCache
    val max = source.cacheSize.maxCache
    val parallelism = source.parallelism.parallelism
    val greedy = source.greedy
    val retryPolicy = RetryPolicy(source.retry.initialDelay, source.retry.multiplier, source.retry.maxDelay)
    val iafConfig = rules?.let { IafConfig(it) }
    val normalConfigs = source.fillPlacements
    val lazyConfigs = source.normalPlacements
}

internal data class RetryPolicy(val initialDelayMs: Long, val base: Long, val limit: Long)

internal data class IafConfig(val rules: List<AdSequence>)

/**
 * Time to the first cached ad (null until then) and the loads before it; then the episodes of an
 * empty cache and their time: total, longest, while a retry waited (backoff) and while nothing
 * loaded or waited (idle).
 */
internal data class StarvationStats(
    val timeToFirstAdMs: Long?,
    val initialAttempts: Long,
    val initialNoFills: Long,
    val initialFailures: Long,
    val emptyEpisodes: Long,
    val emptyTimeTotalMs: Long,
    val emptyTimeMaxMs: Long,
    val emptyTimeBackoffMs: Long,
    val emptyTimeIdleMs: Long,
)

/**
 * The loads started and how they ended, and the same per placement.
 */
internal data class WaterfallStats(
    val attempts: Long,
    val fills: Long,
    val noFills: Long,
    val failures: Long,
    val statsRecords: List<AdStatsRecord>,
)

/**
 * One placement's loads, their latency and the eCPM of the ads it cached.
 */
internal data class AdStatsRecord(
    val id: String,
    val attempts: Long,
    val fills: Long,
    val noFills: Long,
    val failures: Long,
    val loadLatencyAvgMs: Long?,
    val loadLatencyMaxMs: Long?,
    val ecpmAvg: Double?,
    val ecpmMin: Double?,
    val ecpmMax: Double?,
)

/**
 * The ad requests: all, those that had to wait for an ad (deferred), those still waiting, and the
 * average (null before one resolved) and longest wait of the resolved ones.
 */
internal data class LoadDemandStats(
    val requests: Long,
    val deferredRequests: Long,
    val pendingRequests: Long,
    val resolutionWaitAvgMs: Long?,
    val resolutionWaitMaxMs: Long,
)

/**
 * The pops of the cache, and those that found it empty.
 */
internal data class ShowDemandStats(val consumeAttempts: Long, val emptyAttempts: Long)

/**
 * The IAF promises' loads and the shows that followed a load sequence rule, with and without an ad
 * of the format to compare with.
 */
internal data class IafStats(val loads: Long, val shows: Long, val showsWithTarget: Long, val showsWithoutTarget: Long)

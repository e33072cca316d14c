package com.weldedor.android.xmediator.core.internal

/**
 * The ad repository settings of one ad format: its eagerly filled and its lazy placements, the
 * cache size, the retry spacing, the parallel loads, the format and whether it loads greedily.
 */
internal data class EventSource(
    val fillPlacements: List<RepositoryPlacement>,
    val normalPlacements: List<RepositoryPlacement>,
    val cacheSize: CacheSizeLimits,
    val retry: RetryConfig,
    val parallelism: ParallelismConfig,
    val adType: AdFormat,
    val greedy: Boolean,
)

/*
 * Bundles repository settings and looks up the event source configured for an ad format.
 */
package com.weldedor.android.xmediator.core.internal

internal data class AdRepositoryConfig(
    val adTypeConfigs: List<EventSource>,
    val parallelism: Int?,
    val cacheReportConfig: CacheReportConfig?,
    val config: AdConfig?,
) {
    fun findAdTypeConfig(adType: AdFormat): EventSource {
        // Formats are matched by their toString, not by equality; a format with no match gets a
        // new default source that carries that format.
        return adTypeConfigs.firstOrNull { it.adType.toString() == adType.toString() } ?: EventSource(
            emptyList(),
            emptyList(),
            CacheSizeLimits(2, 4),
            RetryConfig(3000L, 4, 2),
            ParallelismConfig(2),
            adType,
            false,
        )
    }
}

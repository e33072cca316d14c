/*
 * Turns a JSON-mapped ad type configuration into an AdTypeConfig for one format. Missing optional
 * parts are filled with defaults, so the result never holds null placements, retry settings or
 * greedy flag.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class AdTypeConfigDTO constructor(
    @SerializedName("min") var minCache: Int,
    @SerializedName("max") var maxCache: Int,
    @SerializedName("eager_placements") var eagerPlacements: List<PlacementDto>?,
    @SerializedName("lazy_placements") var lazyPlacements: List<PlacementDto>?,
    @SerializedName("parallelism") var parallelism: Int,
    @SerializedName("retry") var retryDTO: RetryDto?,
    @SerializedName("greedy") var greedy: Boolean?,
) {
    fun toAdTypeConfig(format: AdFormat): EventSource {
        // A null list becomes empty. Each placement's second flag falls back to its base flag,
        // then false; baseFlag true with overrideFlag null gives (id, true, true).
        val spreadEager = this.eagerPlacements?.let { items ->
            items.map { placement ->
                RepositoryPlacement(
                    placement.id,
                    placement.singleLoad ?: false,
                    placement.fillOnClose ?: placement.singleLoad ?: false,
                )
            }
        } ?: emptyList()
        val spreadLazy = this.lazyPlacements?.let { items ->
            items.map { placement ->
                RepositoryPlacement(
                    placement.id,
                    placement.singleLoad ?: false,
                    placement.fillOnClose ?: placement.singleLoad ?: false,
                )
            }
        } ?: emptyList()
        // Min and max are passed through unchanged.
        val countLimitLimits = CacheSizeLimits(this.minCache, this.maxCache)
        val parallelismConfig = ParallelismConfig(this.parallelism)
        // Used only when no retry section is present.
        val retryConfig = this.retryDTO?.toRetryConfig()
            ?: RetryConfig(3000L, 4, 2)
        // A missing greedy key means not greedy.
        val greedyResult = this.greedy ?: false
        return EventSource(
            spreadEager,
            spreadLazy,
            countLimitLimits,
            retryConfig,
            parallelismConfig,
            format,
            greedyResult,
        )
    }
}

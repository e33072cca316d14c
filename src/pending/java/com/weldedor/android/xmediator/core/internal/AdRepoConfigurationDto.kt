/*
 * Holds one ad repository configuration read from JSON with short keys, with separate eager (pl_e)
 * and lazy (pl_l) placement lists; iaf may be absent.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdRepoConfigurationDto constructor(
    @JsonKey("mn") val minCacheSize: Int,
    @JsonKey("mx") val maxCacheSize: Int,
    @JsonKey("p") val parallelism: Int,
    @JsonKey("g") val greedy: Boolean,
    @JsonKey("r") val retry: AdRepoRetryDto,
    @JsonKey("pl_e") val placements: List<AdRepoPlacementDto>,
    @JsonKey("pl_l") val lazyPlacements: List<AdRepoPlacementDto>,
    @JsonKey("iaf") val iaf: AdRepoIafDto?,
)

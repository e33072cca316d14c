/*
 * Builds an ad request from the resolver's ad config and asks the waterfall builder for the next
 * result. It records how long that lookup took for the placement and turns the outcome into a
 * CacheError or a success.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success

private suspend fun timedRequest(
    cache: WaterfallResolver,
    ad: AdInstance2,
    params: Map<String, Any?>,
    adPlacementEntity: AdPlacement,
    adFormat: Phase,
): Either<CacheError, AdRequest2> {
    val adRequest = cache.adConfig.load(
        adPlacementEntity = adPlacementEntity,
        adFormat = adFormat,
        customProperties = cache.customProperties,
        snapshot = ad,
        params = params,
    )
    // Timing starts after the load, so only findNext is measured. For example, timestamps 1000 and
    // 1250 record 250 ms.
    val startTimestamp = cache.analyticsTracker.currentTimeMillis()
    val result = cache.waterfallBuilder.findNext(adRequest)
    // Latency is recorded whether findNext succeeded or failed.
    cache.repository.trackRequestLatency(
        adUnitId = cache.placementId,
        latencyMs = cache.analyticsTracker.currentTimeMillis() - startTimestamp
    )

    // Errors are wrapped in CacheError, while successes pass their value through unchanged.
    return when (result) {
        is Either.Error -> error(CacheError(result.error))
        is Either.Success -> success(result.value)
    }
}

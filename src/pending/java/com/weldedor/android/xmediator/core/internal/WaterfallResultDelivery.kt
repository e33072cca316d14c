/*
 * Delivers an adapter load result to a waterfall loader. While the loader is running, the result
 * goes to its resolver task. Otherwise the result is recorded on the resolver helper and the
 * waterfall is resolved again.
 */
package com.weldedor.android.xmediator.core.internal

internal class WaterfallResultDelivery(
    private val resolver: AdWaterfallLoader,
    private val loadResult: AdapterLoadResult,
) {
    suspend fun deliver() {
        if (resolver.isRunning) {
            // If resolverTask is null, the result is dropped.
            resolver.resolverTask?.resolve(loadResult)
        } else {
            val helper = resolver.waterfallResolverHelper
            val timestamp = resolver.clock.now()
            val resultType = ResultType.WATERFALL_RESULT
            // A result without an origin gets one built from the helper's session id, placement id
            // and cache key, typed as a waterfall result. A result that already has an origin
            // keeps its resolution as it is.
            val resolution =
                if (loadResult.resolution.origin == null) {
                    WaterfallInstanceResolution(
                        adapterConfiguration = loadResult.resolution.adapterConfiguration,
                        origin =
                            InstanceWaterfallOrigin(
                                sessionId = helper.sessionId,
                                adSpaceId = helper.placementId,
                                adunitId = helper.cacheKey,
                                resultType = resultType
                            )
                    )
                } else {
                    loadResult.resolution
                }
            val updatedResult =
                AdapterLoadResult(
                    timeMillis = loadResult.timeMillis,
                    loadable = loadResult.loadable,
                    loadInfo = loadResult.loadInfo,
                    resolution = resolution,
                    network = loadResult.network
                )
            // The rebuilt result becomes the current request and is recorded with the time read
            // above. Its entry is then removed from instancesByKey, keyed by its adapter
            // configuration id, before the waterfall is resolved.
            helper.currentRequest = updatedResult
            helper.recordInstance(updatedResult, timestamp)
            resolver.waterfallResolverHelper.instancesByKey.remove(loadResult.resolution.adapterConfiguration.id)
            resolver.resolveWaterfall()
        }
    }
}

/*
 * Handles one failed instance load reported to a waterfall loader. While the loader is running,
 * the failure goes straight to its active task. Otherwise AdInstanceMatcher checks whether it
 * belongs to the instance currently awaited under this loadId. If it does, the failure is
 * recorded, the instance's entry is removed from instancesByKey, and the next candidate is loaded.
 * A late failure for any other instance can only rewrite its existing entry in results, and only
 * when softTimeoutFailureUpdatesLatency is on.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.mapLoadError
import com.drabenex.xmediator.core.utils.XMediatorToggles

internal class WaterfallLoadFailureLambda(
    private val resolver: AdWaterfallLoader,
    private val loadResult: InstanceLoadFailure
) {
    suspend operator fun invoke() {
        if (resolver.isRunning) {
            resolver.resolverTask?.onLoadFailure(loadResult)
        } else {
            // The current instance may already be null, and the match is also checked against
            // resolver.loadId.
            val isSoftTimeoutFailure = AdInstanceMatcher.isSameInstance(
                loadResult.waterfallInstanceResolutionInfo,
                resolver.waterfallResolverHelper.currentInstance.get()?.waterfallInstanceResolutionInfo,
                resolver.loadId
            )
            if (isSoftTimeoutFailure) {
                resolver.waterfallResolverHelper.recordFailure(loadResult)

                // The pending job is cancelled only when the error is Timeout or InitTimeout and
                // the leak toggle is on. In every other case the entry is just removed, and its
                // job keeps running.
                if ((loadResult.error is AdapterLoadError.Timeout || loadResult.error is AdapterLoadError.InitTimeout) &&
                    XMediatorToggles.isDestroyAdapterLeakFixEnabled
                ) {
                    // For a timed-out instance the pending load job is also cancelled
                    val job = resolver.waterfallResolverHelper.instancesByKey.remove(
                        loadResult.waterfallInstanceResolutionInfo.adapterConfiguration.id
                    )
                    job?.cancel()
                } else {
                    resolver.waterfallResolverHelper.instancesByKey.remove(loadResult.waterfallInstanceResolutionInfo.adapterConfiguration.id)
                }

                // loadNextCandidate is called only after the failure is recorded and the entry
                // removed.
                resolver
                    .loadNextCandidate()
            } else {
                if (XMediatorToggles.softTimeoutFailureUpdatesLatency) {
                    val index = resolver.waterfallResolverHelper.results.indexOfFirst { candidate ->
                        val loadResultInstance = loadResult.waterfallInstanceResolutionInfo

                        // With caching on, the key is the adapter id followed by lifecycleId, or
                        // by cacheKey when the origin or its lifecycleId is null. For example, id
                        // "a1" with lifecycleId "L7" gives the key "a1L7".
                        if (XMediatorToggles.isInstanceCachingEnabled) {
                            "${loadResultInstance.adapterConfiguration.id}${loadResultInstance.origin?.lifecycleId ?: resolver.waterfallResolverHelper.cacheKey}" ==
                                "${candidate.instance.id}${
                                    candidate.instance.origin?.lifecycleId ?: resolver.waterfallResolverHelper.cacheKey
                                }"
                        } else {
                            loadResultInstance.adapterConfiguration.id == candidate.instance.id
                        }
                    }

                    // When no result matches, the late failure leaves results unchanged.
                    if (index != -1) {
                        val existingResult = resolver.waterfallResolverHelper.results[index]
                        val latency = if (existingResult is LoadFailure) {
                            existingResult.latency
                        } else {
                            null
                        }
                        // A latency from an earlier LoadFailure is kept, and the late latency goes
                        // into origin. For example, an existing latency of 500 and a late one of
                        // 1200 give latency 500 and origin 1200.
                        val updatedResult = if (latency != null) {
                            LoadFailure(
                                instance = loadResult.waterfallInstanceResolutionInfo.createInstanceInfo(),
                                latency = latency,
                                error = mapLoadError(loadResult.error),
                                origin = loadResult.latency
                            )
                        } else {
                            // When the existing entry is not a LoadFailure, it becomes a
                            // LoadFailure that carries the late latency and a null origin.
                            LoadFailure(
                                instance = loadResult.waterfallInstanceResolutionInfo.createInstanceInfo(),
                                latency = loadResult.latency,
                                error = mapLoadError(loadResult.error),
                                origin = null
                            )
                        }
                        resolver.waterfallResolverHelper.results[index] = updatedResult
                    }
                }
            }
        }
    }
}

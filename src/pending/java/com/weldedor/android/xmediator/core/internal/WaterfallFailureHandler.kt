/*
 * Handles one instance load failure for the waterfall run held by owner. If the run has already
 * finished, the failure goes only to the late result handler. A failure from the current layer is
 * registered with the resolver, its load job is removed from loadJobs, and the waterfall is
 * resumed. A failure from any other layer only refreshes the latency recorded for that instance.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.toLoadFailureReason
import com.drabenex.xmediator.core.utils.XMediatorToggles

internal class WaterfallFailureHandler(private val owner: WaterfallRunner, private val loadResult: InstanceLoadFailure) {

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    suspend fun run() {
        // This check comes first so that a failure arriving after the run has finished never
        // changes the resolver state or resumes the waterfall.
        if (owner.isFinished) {
            owner.lateResultHandler?.handle(loadResult)
            return
        }

        val instance = loadResult.instance
        val currentLayer = owner.waterfallResolverHelper.currentLayer.get()
        val isCurrentLayer = isInCurrentLayer(instance, currentLayer?.id, owner.waterfallLayers)
        if (isCurrentLayer) {
            owner.waterfallResolverHelper.registerFailure(loadResult)

            cleanupOnFailure(loadResult)

            owner.resumeWaterfall()
        } else {
            // Failure outside the current layer: refresh the recorded latency of the instance
            owner.waterfallResolverHelper.updateFailedInstanceLatency(loadResult)
        }
    }

    private fun HighestEcpmWaterfallResolver.updateFailedInstanceLatency(
        result: InstanceLoadFailure,
    ) {
        // The whole update is behind this toggle; when it is off, a failure outside the current
        // layer changes nothing.
        if (XMediatorToggles.softTimeoutFailureUpdatesLatency) {
            val existing = instanceResults.indexOfFirst { instanceResult ->
                val info = instanceResult.instanceInfo
                val instanceId = result.instance.config.id
                if (XMediatorToggles.isInstanceCachingEnabled) {
                    // With caching, an instance is identified by its id plus its cache key
                    val instanceKey = instanceId + (result.instance.caching?.cacheKey ?: defaultCacheKey)
                    val resultKey = info.id + (info.caching?.cacheKey ?: defaultCacheKey)
                    instanceKey == resultKey
                } else {
                    instanceId == info.id
                }
            }
            // Only an existing entry is replaced; if no recorded result matches, nothing is added.
            if (existing != -1) {
                val previousLatency = (instanceResults[existing] as? FailedInstanceResult)?.latency
                // An entry that is already a FailedInstanceResult keeps its first latency, and the
                // new latency goes in the last slot. For example, an earlier 800 ms failure
                // followed by a 1500 ms one gives (info, 800, reason, 1500). Any other entry gets
                // the new latency first and null last.
                instanceResults[existing] = if (previousLatency != null) {
                    FailedInstanceResult(
                        result.instance.toInstanceInfo(),
                        previousLatency,
                        result.error.toLoadFailureReason(),
                        result.latency,
                    )
                } else {
                    FailedInstanceResult(
                        result.instance.toInstanceInfo(),
                        result.latency,
                        result.error.toLoadFailureReason(),
                        null,
                    )
                }
            }
        }
    }

    private fun cleanupOnFailure(loadResult: InstanceLoadFailure) {
        when (loadResult.error) {
            is AdapterLoadError.Timeout, is AdapterLoadError.InitTimeout -> {
                // For timeouts with the toggle on, the removed job is also cancelled so its load
                // stops; with the toggle off, it is only dropped from the map.
                if (XMediatorToggles.isDestroyAdapterLeakFixEnabled) {
                    owner.waterfallResolverHelper.loadJobs.remove(loadResult.instance.config.id)?.cancel()
                } else {
                    owner.waterfallResolverHelper.loadJobs.remove(loadResult.instance.config.id)
                }
            }
            else -> owner.waterfallResolverHelper.loadJobs.remove(loadResult.instance.config.id)
        }
    }
}

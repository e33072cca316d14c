/*
 * Keeps one waterfall's record of instance load outcomes and looks up cached instances to use in
 * place of a requested one. Successes and failures are appended to a shared results list. A
 * success for an instance that failed earlier replaces that failed entry instead of being added.
 * Lookups go to the analytics sink by eCPM and cache group and are gated by the instance-caching
 * toggles. Failures reported as ALREADY_LOADED can also be set aside as cacheable resolutions
 * tagged with this waterfall's placement, waterfall and lifecycle ids.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.InstanceError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.toInstanceError
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class InstanceCache(resolveData: WaterfallResolveData, private val instanceRepository: AnalyticsSink) {
    companion object {
        fun successWithoutCurrentMessage() = "adding success instance without current instance"
        fun describeCacheComparison(found: WaterfallInstanceResolution?, requested: WaterfallInstanceResolution)
            = "Instance cache -> find: ${found?.adapterConfiguration?.name}/${found?.adapterConfiguration?.ecpm} better than ${requested.adapterConfiguration.name}/${requested.adapterConfiguration.ecpm})"
    }

    private val instancesByKey = ConcurrentHashMap<String, WaterfallInstance>()
    private val pendingInstances = ArrayDeque(resolveData.instances.map {
        WaterfallInstanceResolution(it, null)
    })
    /**
     * The instance being loaded and its start time; cleared once an earlier failed instance turns
     * out to have loaded.
     */
    private val currentInstance = AtomicReference<CurrentWaterfallInstance?>(null)
    private var currentRequest: AdapterLoadResult? = null
    /**
     * Ordered outcomes, one per load or failure; recordInstance may replace entries in place.
     */
    private val results = mutableListOf<WaterfallInstance>()
    private val waterfallId = resolveData.waterfall.waterfallId
    private val placementId = resolveData.placementId
    private val adLifecycle = resolveData.waterfall.adLifecycle.lifecycleId
    private val alreadyLoadedEligible = mutableListOf<WaterfallInstanceResolution>()

    /**
     * A success for the current instance is appended directly; otherwise the first failed entry
     * for the same instance is swapped for the success.
     */
    fun recordInstance(loadResult: AdapterLoadResult, currentTime: Long) {
        val existingCurrent = currentInstance.get()
        if (existingCurrent != null
            && AdInstanceMatcher.isSameInstance(existingCurrent.waterfallInstanceResolutionInfo, loadResult.resolution, adLifecycle)
        ) {
            recordNewResult(loadResult)
        } else {
            for (i in results.indices) {
                val previous = results[i]
                if (loadResult.resolution.isSameInstanceAs(previous.instance) && previous is FailedWaterfallInstance) {
                    // Keeps the duration measured for the failed attempt.
                    results[i] = loadResult.toLoadedInstance().copy(duration = previous.duration)
                    currentInstance.get()?.also { current ->
                        val info = current.waterfallInstanceResolutionInfo.createInstanceInfo()
                        // Example: a startTime of 1000 and a currentTime of 1750 give a 750 ms
                        // skipped entry.
                        val duration = (currentTime - current.startTime).toDuration(DurationUnit.MILLISECONDS)
                        results.add(
                            FailedWaterfallInstance(
                                info,
                                duration,
                                InstanceError.Skipped("previous_instance_loaded")
                            )
                        )
                        // Once cleared, the next result cannot match the skipped instance through
                        // the current-instance path.
                        currentInstance.set(null)
                    }
                    // Only the first matching failed entry is replaced, and the success is not
                    // appended a second time.
                    return
                }
            }
            XMediatorLogger.debug(InstanceCacheLogTags.TAG) {
                successWithoutCurrentMessage()
            }
            // No current instance matched and no earlier failure exists, so the success becomes a
            // new entry.
            recordNewResult(loadResult)
        }
    }

    fun findCachedInstance(requested: WaterfallInstanceResolution?): WaterfallInstanceResolution? {
        if (XMediatorToggles.isInstanceCachingEnabled.not()) {
            return null
        }

        // With the X3M-only toggle on, a null request or any non-X3M mediation key also yields
        // null.
        if (XMediatorToggles.isInstanceCachingX3MOnlyEnabled && requested?.adapterConfiguration?.mediationKey != MediationKey.X3M) {
            return null
        }

        return requested?.let {
            val foundInstance =
                instanceRepository.find(CacheQuery(it.adapterConfiguration.ecpm, it.adapterConfiguration.cacheGroup))
            foundInstance?.waterfallInstanceResolutionInfo
                .also { found ->
                    XMediatorLogger.debug(InstanceCacheLogTags.TAG) {
                        describeCacheComparison(found, requested)
                    }
                }
        }
    }

    /**
     * Records the instance as failed. When the already-loaded toggle is on and the failure is a
     * [AdapterLoadError.RequestFailed] named ALREADY_LOADED, cacheable instances are also kept
     * aside, tagged with an ALREADY_LOADED origin when they have none.
     */
    fun recordFailure(failure: LoadFailure) {
        if (XMediatorToggles.isInstanceCachingAlreadyLoadedEnabled) {
            val error = failure.error
            if (error is AdapterLoadError.RequestFailed && error.errorName == "ALREADY_LOADED") {
                var resolution = failure.resolution
                if (resolution.adapterConfiguration.serverBiddingCacheable) {
                    if (resolution.origin == null) {
                        resolution = WaterfallInstanceResolution(
                            resolution.adapterConfiguration,
                            InstanceWaterfallOrigin(placementId, waterfallId, adLifecycle, ResultType.ALREADY_LOADED)
                        )
                    }
                    alreadyLoadedEligible.add(resolution)
                }
            }
        }
        // The failure is always recorded with the original resolution, even when a retagged copy
        // went to alreadyLoadedEligible.
        results.add(
            FailedWaterfallInstance(
                failure.resolution.createInstanceInfo(),
                failure.loadDuration,
                failure.error.toInstanceError(),
                null
            )
        )
    }

    private fun recordNewResult(loadResult: AdapterLoadResult) {
        results.add(
            loadResult.toLoadedInstance()
        )
    }

    // With instance caching on, the lifecycle id (the origin's, else this waterfall's) is part of the match
    private fun WaterfallInstanceResolution.isSameInstanceAs(info: InstanceInfo): Boolean =
        if (XMediatorToggles.isInstanceCachingEnabled) {
            // A resolution without an origin falls back to this waterfall's lifecycle id, so the
            // same adapter id with another lifecycle's origin does not match.
            adapterConfiguration.id + (origin?.lifecycleId ?: adLifecycle) ==
                info.id + (info.origin?.lifecycleId ?: adLifecycle)
        } else {
            adapterConfiguration.id == info.id
        }
}

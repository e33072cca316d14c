package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

internal class AdapterFactory(
    private val environment: LoadableHandler,
    private val metricsFactory: AdFactoryProvider
) {
    private companion object {
        /**
         * Shared by every factory instance and keyed by the ad space's string form; entries are
         * never removed.
         */
        val instanceCache = ConcurrentHashMap<String, AdUnitMeta>()
    }

    fun getOrCreateAdapter(adSpace: AdMetricsSource): AdUnitMeta {
        instanceCache[adSpace.toString()]?.let { return it }
        val instance = AdCache.createInstance(adSpace)
        val frequencyCap =
            AdConfigDefaults.sessionInfo.configs
                .firstOrNull { it.adSpace.toString() == adSpace.toString() }
                ?.frequencyCap
        // Without a matching config or frequency cap, the count falls back to 10.
        val count = frequencyCap?.count ?: 10
        val metrics = metricsFactory.createCallbacks(adSpace)
        val adCache =
            AdCache(
                instance = instance,
                count = count,
                adSpace = adSpace,
                environment = environment,
                metrics = metrics
            )
        instanceCache[adSpace.toString()] = adCache
        return adCache
    }
}

package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Gives the ad cache of each ad format, made once: bounded by the format's cache size in the init
 * answer's ad repository settings, tracking expiration through the loadable handler and reporting
 * to the format's metrics.
 */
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

    fun getOrCreateAdapter(adSpace: AdFormat): AdUnitMeta {
        synchronized(instanceCache) {
        instanceCache[adSpace.toString()]?.let { return it }
        val instance = AdCache.createInstance(adSpace)
        val cacheSize =
            AdConfigDefaults.sessionInfo.adTypeConfigs
                .firstOrNull { it.adType.toString() == adSpace.toString() }
                ?.cacheSize
        // Without a matching config, the count falls back to 10.
        val count = cacheSize?.maxCache ?: 10
        val metrics = metricsFactory.createCallbacks(adSpace)
        val adCache =
            AdCache(
                store = instance,
                maxSize = count,
                name = adSpace,
                adLoader = environment,
                lifecycleTracker = metrics
            )
        instanceCache[adSpace.toString()] = adCache
        return adCache
        }
    }
}

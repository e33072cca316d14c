/*
 * Keeps one request handler per ad format, keyed by the format's string form, and builds it on the
 * first resolve. With no load sequence items from the provider, it builds a plain AdRepository
 * from the format's adapter, controller and callbacks. With items, it builds an
 * IafFullscreenAdRepository. That repository gets adapters and statuses for the format and for
 * every distinct other format named in the items' chains.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Gives the ad repository of each ad format, made once: a plain one over the format's cache and
 * filler, or, when the init answer gives the format load sequences, an IAF one over the caches and
 * fillers of every format in them.
 */
internal class AdUnitRegistry(
    private val dispatchers: CoroutineDispatchers,
    private val adapterFactory: AdapterFactory,
    private val adRepositoryFactory: AdRepositoryFactory,
    private val provider: AdProvider,
    private val viewabilityConfig: ViewabilityConfigService,
    private val adRepositoryMetrics: AdFactoryProvider
) {
    /**
     * Keyed by AdFormat.toString(), so two formats with equal string forms share one handler.
     */
    private val cache = ConcurrentHashMap<String, SegmentationRequestHandler>()

    fun resolve(source: AdFormat): SegmentationRequestHandler {
        val key = source.toString()

        // A hit returns the stored handler without asking the provider again, so later changes to
        // the items never reach a format already resolved.
        cache[key]?.let { return it }

        // A null result selects the plain repository; the return inside run leaves resolve, so the
        // IAF code below runs only when items are present.
        val items = provider.resolveItems(source) ?: run {
            val adapter = adapterFactory.getOrCreateAdapter(source)
            val callbacks = adRepositoryMetrics.createCallbacks(source)
            val status = adRepositoryFactory.getOrCreate(source)
            val repositoryInstance = AdRepository(
                dispatchers = dispatchers,
                adConfig = adapter,
                adController = status,
                eventHandler = PromiseFactory(adapter, source, callbacks),
                adRequest = source,
                adMetrics = callbacks
            )
            cache[key] = repositoryInstance
            return repositoryInstance
        }

        val adapter = adapterFactory.getOrCreateAdapter(source)
        val status = adRepositoryFactory.getOrCreate(source)
        // Example: chains [A, B] and [B, C] for source A give children [B, C]; the source is
        // filtered out here and added back with its own adapter and status.
        val children = items.flatMap { it.chain }.filter { it != source }.distinct()
        val adapters =
            buildMap { children.forEach { put(it, adapterFactory.getOrCreateAdapter(it)) } } + (source to adapter)
        val statuses =
            buildMap { children.forEach { put(it, adRepositoryFactory.getOrCreate(it)) } } + (source to status)
        val callbacks = adRepositoryMetrics.createCallbacks(source)
        val adRepository = IafFullscreenAdRepository(
            placementId = source,
            placementStatus = status,
            adapters = adapters,
            childrenStatus = statuses,
            items = items,
            context = dispatchers,
            item = ValueBuffer(),
            scheduler = viewabilityConfig,
            callback = callbacks
        )
        cache[key] = adRepository
        return adRepository

    }
}

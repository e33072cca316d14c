package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Waits on the caches of an IAF repository's formats for one ad request: the first ad any of them
 * holds (the best one replayed on registering, or the next one added) ends the wait, and the
 * request gets the IAF promise the repository's promise factory builds from it.
 */
internal class AdLoadObserver(
    private val repository: IafFullscreenAdRepository,
    private val adapters: Map<AdFormat, AdUnitMeta>,
    private val metrics: RequestMetrics,
    private val resume: (BannerResultCallback) -> Unit,
) : AdapterEntryListener {
    val finished = AtomicBoolean(false)

    override fun onAdded(added: AdapterEntry) {
        if (!finished.compareAndSet(false, true)) return
        adapters.values.forEach { (it as AdCache).unregisterObserver(this) }
        metrics.resolved()
        val promise = repository.service.createPromise(added, repository.items, repository.placementId) { format ->
            LazyLogger.debug(repository.logTag) { "promise from $format" }
        }
        resume(promise)
    }

    override fun toString(): String = "AdLoadObserver(${repository.logTag})"
}

package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Waits on the format's cache for one ad request: the first ad there (the best one replayed on
 * registering, or the next one added) is taken out of the cache and handed to the request;
 * another request that took it first leaves this one waiting.
 */
internal class AdRequestObserver(
    private val loader: AdRepository,
    private val adConfig: AdUnitMeta,
    private val eventHandler: PromiseFactory,
    private val onCandidate: (AdCandidate) -> Unit,
    private val metrics: RequestMetrics,
    private val resume: (BannerResultCallback) -> Unit,
) : AdapterEntryListener {
    private val finished = AtomicBoolean(false)

    override fun onAdded(added: AdapterEntry) {
        if (!finished.compareAndSet(false, true)) return
        val cache = adConfig as AdCache
        val candidate = cache.popBest() ?: run {
            finished.set(false)
            return
        }
        cache.unregisterObserver(this)
        metrics.resolved()
        onCandidate(candidate)
        resume(PromiseFactory.createPromise(null, LoadedAd(candidate.loadable, candidate.group)))
    }

    override fun toString(): String = "AdRequestObserver(${loader.logTag})"
}

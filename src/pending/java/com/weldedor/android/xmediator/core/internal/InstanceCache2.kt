/*
 * Keeps an ordered, size-bounded list of cached ad instances and hands out its head only when the
 * head ranks at least as well as a requested threshold. addInstances appends cacheable items,
 * trims the tail and queues trimmed or non-cacheable items in discardedInstances. takeBetterThan
 * removes the head under a lock. reportDiscarded turns the queue into DiscardedInstance records
 * priced at a winning ecpm. Every member casts cache to InstanceCacheStoreImpl, so any other store
 * type throws ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * InstanceCache: local in-memory cache of ready CachedInstance items.
 *
 * Responsibilities:
 * - Store cacheable CachedInstance items and trim the tail when exceeding the max size.
 * - Hand out the first item only if it is not ranked below a given threshold.
 * - Track "discarded" instances that are pushed out of the cache and report them once a success ecpm is known.
 */
internal class InstanceCache2(
    private val cache: InstanceCacheStore,
    private val reporter: DiscardedInstancesReporter,
    private val maxSize: Int
) : RankedInstanceCache {

    /**
     * A concurrent queue that addInstances fills and reportDiscarded drains. It never holds
     * instances whose origin is ALREADY_LOADED.
     */
    private val discardedInstances = ConcurrentLinkedQueue<LoadedInstance>()

    /**
     * Append new cacheable items to the cache and trim the tail if exceeding max size.
     *
     * @param newItems Candidates; the non-cacheable ones are reported as discarded.
     * @return true if adding the cacheable items changed the cache, false otherwise.
     */
    override fun addInstances(newItems: ArrayList<CachedInstance>): Boolean {
        // With caching disabled, nothing is stored or queued as discarded.
        if (!XMediatorToggles.isInstanceCachingEnabled) {
            return false
        }
        var added = false

        // Split into cacheable and non-cacheable items
        val (cacheable, nonCacheable) = newItems.partition { it.instance.settings.cacheable }
        val concreteCache = cache as InstanceCacheStoreImpl

        // Append all cacheable items to the cache
        if (cacheable.isNotEmpty()) {
            log("Before adding, cache is ${concreteCache.items.size}/$maxSize")
            logAdding(cacheable)
            // The result reflects only addAll, so it can be true even when the trim below removes
            // the new items at once.
            added = concreteCache.items.addAll(cacheable)
            log("After adding, cache is ${concreteCache.items.size}/$maxSize")
        } else {
            log("No configurations to add.")
        }

        // Report non-cacheable items as discarded
        reportDiscardedInstances(nonCacheable, "NonCacheable")

        // Handle max size
        val discardedBecauseOfSize = mutableListOf<CachedInstance>()
        // The tail is the lowest-priority end. With maxSize 3 and five items after appending, the
        // last two are removed and reported under "SizeLimit". If a removal fails, the loop breaks
        // instead of spinning.
        while (concreteCache.items.size > maxSize) {
            val tail = concreteCache.items.lastOrNull()
            if (tail != null && concreteCache.items.remove(tail)) {
                discardedBecauseOfSize.add(tail)
            } else {
                break
            }
        }

        reportDiscardedInstances(discardedBecauseOfSize, "SizeLimit")

        return added
    }

    private fun logAdding(newItems: List<CachedInstance>) {
        log(
            "adding ${newItems.size} instances ${newItems.joinToString(
                separator = " | ",
                transform = { "${it.instance.settings.instanceId}-${it.instance.origin?.type?.value} : ${it.instance.settings.ecpm}" })}"
        )
    }

    private fun reportDiscardedInstances(items: List<CachedInstance>, trigger: String) {
        if (items.isEmpty()) {
            log("No discarded instances to report for trigger: $trigger")
            return
        }

        log("${items.size} discarded instances candidates to be reported for trigger: $trigger")
        val discardInstances = items.map { it.instance }
        val filteredDiscardedInstances =
            discardInstances.mapNotNull {
                it.takeIf {
                    // Already-loaded instances never enter the discarded queue, even when they are
                    // trimmed or not cacheable.
                    if (it.origin?.type == OriginType.ALREADY_LOADED) {
                        XMediatorLogger.debug(InstanceCacheLog.TAG) { "Won't discard ${it.settings.instanceId} because of already loaded" }
                        false
                    } else {
                        true
                    }
                }
            }
        if (filteredDiscardedInstances.isNotEmpty()) {
            log("Adding to discarded list: " + filteredDiscardedInstances.joinToString(separator = ",", prefix = "[", postfix = "]") { "${it.settings.network}:${it.settings.instanceId}" })
            discardedInstances.addAll(filteredDiscardedInstances)
        } else {
            log("No instances to discard")
        }
    }

    /**
     * Take the first item only if it is not ranked below the provided threshold.
     *
     * @param q Threshold ranking (ecpm, precision).
     * @return The taken CachedInstance, or null if the cache is empty or the first item is ranked below the threshold.
     */
    override fun takeBetterThan(q: Ranking): CachedInstance? {
        // Peeking and removing under one lock stops two callers from both taking the head.
        synchronized(this) {
            // Peek at cache's first item
            val concreteCache = cache as InstanceCacheStoreImpl
            val top = concreteCache.items.firstOrNull()
            if (top != null) {
                val settings = top.instance.settings
                val ecpm = settings.ecpm
                val precision = settings.precision
                // Precision is compared first (inverted), ecpm decides when precisions are equal
                val byPrecision = -q.rank.compareTo(precision)
                val comparison = if (byPrecision == 0) q.ecpm.compareTo(ecpm) else byPrecision
                if (comparison > 0) {
                    log("peekValue ${settings.instanceId}/${Ranking(ecpm, precision)} not better than $q")
                    return null
                }
                val result = concreteCache.items.firstOrNull()?.takeIf { concreteCache.items.remove(it) }
                logPeek(result, q)
                return result
            }
            log("Cache is empty, not better than $q")
        }
        return null
    }

    override fun reportDiscarded(successEcpm: Float?) {
        if (!XMediatorToggles.isInstanceCachingEnabled) {
            XMediatorLogger.debug(InstanceCacheLog.TAG) { "Won't report discarded instances, toggle is off." }
            return
        }
        // Without a winning ecpm, the queue is kept so it can be reported on a later call.
        if (successEcpm == null) {
            XMediatorLogger.debug(InstanceCacheLog.TAG) { "Won't report discarded instances, success ecpm is null." }
            return
        }
        // Draining the queue stops the same instances from being reported on the next call.
        val pending = generateSequence { discardedInstances.poll() }.toList()
        // Every entry is priced at the same successEcpm rather than its own ecpm, and keeps its
        // own reportValue.
        val snapshot = pending.map { discarded ->
            DiscardedInstance(
                network = discarded.settings.network,
                price = successEcpm,
                reportValue = discarded.settings.reportValue
            )
        }
        reporter.addDiscardedInstances(snapshot)
    }

    override fun getAll(): List<CacheEntry> {
        val concreteCache = cache as InstanceCacheStoreImpl
        // Takes ecpm and rank from each entry's ranking, not from the instance settings that
        // takeBetterThan compares.
        return concreteCache.all().map {
            CacheEntry(
                network = it.instance.settings.network,
                instanceId = it.instance.settings.instanceId,
                ecpm = it.ranking.ecpm,
                precision = it.ranking.rank
            )
        }
    }

    private fun logPeek(result: CachedInstance?, q: Ranking) {
        val actual = result?.instance?.settings?.let { Ranking(it.ecpm, it.precision) }
        log(
            "peekValue ${result?.instance?.settings?.instanceId}/$actual ${
                if (result != null) {
                    "found"
                } else {
                    "no found"
                }
            } better than $q"
        )
    }

    /**
     * The store name prefix tells several caches apart in the log.
     */
    private fun log(message: String) {
        XMediatorLogger.info(InstanceCacheLog.TAG) {
            "${(cache as InstanceCacheStoreImpl).name} -> $message "
        }
    }
}

/**
 * The instance cache a waterfall works with: add ready instances, take the head when it ranks at
 * least as well as a threshold, report the discarded ones at the winning ecpm, list the entries.
 */
internal interface RankedInstanceCache {
    fun addInstances(newItems: ArrayList<CachedInstance>): Boolean

    fun takeBetterThan(q: Ranking): CachedInstance?

    fun reportDiscarded(successEcpm: Float?)

    fun getAll(): List<CacheEntry>
}

/*
 * Keeps a bounded, ordered set of loaded ad candidates for one ad format, hands out the best one,
 * and evicts from the far end when the set grows past its limit. Adds, pops, expirations and
 * evictions each report to the lifecycle tracker. The ad loader is told to load the candidate's
 * loadable with an expiry timer, to unload it or to dispose of it. Observers live in a companion
 * map keyed by format, and each new cache resets the list for its format. Observers hear of
 * additions, pops and expirations, but not of size-limit evictions. The loader's expiry callback
 * feeds back into expireInstance, which removes the candidate and notifies observers.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AdCache(
    private val store: SortedValueSet<AdCandidate>,
    private val maxSize: Int,
    private val name: AdFormat,
    private val adLoader: LoadableHandler,
    private val lifecycleTracker: AdCallbacks
) : AdUnitMeta {

    /**
     * Prefix of every log line this cache writes: the format name followed by "(cache)".
     */
    private val logTag: String = "$name(cache)"

    /**
     * Runs candidate destruction off the caller's thread; the SupervisorJob keeps one failing
     * destroy from cancelling the others.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + CoroutineDispatchers().defaultDispatcher.value
    )

    init {
        // Puts a fresh empty list under this format, replacing any list that an earlier cache of
        // the same format held, along with its observers.
        observers[name] = CopyOnWriteArrayList()
    }

    /**
     * Returns true only when the store accepted the candidate. A candidate whose loadable is
     * already held is refused without touching the store, though eviction still runs.
     */
    fun addInstance(ad: AdCandidate): Boolean {
        val loadables = store.sortedValues().map { it.loadable }
        if (loadables.contains(ad.loadable)) {
            evictToSize(maxSize)
            logInfo(logTag) { existsMessage(ad, this) }
            return false
        }

        // The store may still refuse the candidate; in that case nothing is tracked or announced.
        val instanceRegistered = store.add(ad)

        logInfo(logTag) { addedMessage(ad, instanceRegistered, this) }
        logDebug(logTag) { addedResultMessage(instanceRegistered, this) }

        // Only an accepted candidate is tracked as cached and announced, and announcing it also
        // starts its expiry timer in the loader.
        if (instanceRegistered) {
            val data = ad.createSnapshot()
            lifecycleTracker.trackCached(data)
            notifyAdded(ad)
        }

        // Runs after the add, so the newcomer counts. With maxSize 2 and two stored, adding a
        // third leaves three, and the last in order is evicted, which can be the newcomer itself.
        evictToSize(maxSize)
        return instanceRegistered

    }

    /**
     * Removes and returns the first candidate in store order. The result is null when the store is
     * empty or the removal fails, and a null result is tracked as an empty pop.
     */
    fun popBest(): AdCandidate? {
        val best = store.values.firstOrNull()
        val bestInstance = when {
            best == null -> null
            store.values.remove(best) -> best
            else -> null
        }

        if (bestInstance == null) lifecycleTracker.trackEmptyPop()

        logInfo(logTag) { popBestMessage(bestInstance, this) }
        logDebug(logTag) { popBestNewSizeMessage(bestInstance, this) }

        // A popped candidate is tracked as popped, its loadable is unloaded, and observers get
        // onRemoved.
        bestInstance?.let {
            val instanceData = it.createSnapshot()
            lifecycleTracker.trackRemoved(instanceData, RemovalReason.POPPED)
            notifyRemoved(it)
        }

        return bestInstance
    }

    /**
     * Snapshot of the first candidate, taken without removing it or telling the tracker; null when
     * the store is empty.
     */
    fun peekBest(): AdapterEntry? {
        val bestInstance = store.values.firstOrNull()?.createSnapshot()
        logDebug(logTag) { peekBestMessage(bestInstance) }
        return bestInstance
    }

    override fun getInstances(): List<AdapterEntry> = store.sortedValues().map { it.createSnapshot() }

    /**
     * After adding, replays the current best through notifyAdded. That marks it cached again,
     * restarts its load with expiry, and sends onAdded to every observer of the format, not only
     * the new one.
     */
    fun registerObserver(observer: AdapterEntryListener) {
        val registered = observers[name]?.add(observer)
        logDebug(logTag) { registeredMessage(observer, registered, this) }

        val best = store.values.firstOrNull()
        if (best != null) notifyAdded(best)
    }

    fun unregisterObserver(observer: AdapterEntryListener) {
        val result = observers[name]?.remove(observer)
        logDebug(logTag) { unregisteredMessage(observer, result, this) }
    }

    /**
     * Removes candidates from the end of store order until at most sizeLimit remain, so a limit of
     * 0 or less empties the store. The loop stops early if the last element can't be removed, so
     * it can't spin forever.
     */
    fun evictToSize(sizeLimit: Int) {
        val removed = mutableListOf<AdCandidate>()
        while (store.values.size > sizeLimit) {
            val oldestItem = store.values.lastOrNull()
            if (oldestItem != null && store.values.remove(oldestItem)) {
                removed.add(oldestItem)
            } else {
                break
            }
        }

        // Each evicted candidate is tracked, its loadable disposed, and its destroy launched on
        // the cache scope; observers are not told.
        if (removed.isNotEmpty()) {
            logDebug(logTag) { evictionMessage(removed, this) }
            removed.forEach { item ->
                val data = item.createSnapshot()
                lifecycleTracker.trackRemoved(data, RemovalReason.SIZE_LIMIT_EVICTION)
                adLoader.dispose(item.loadable)
                scope.launch { item.destroy() }
            }
        }
    }

    /**
     * Does nothing unless the candidate was still stored, so a late or repeated expiry callback
     * for a popped or evicted candidate has no effect.
     */
    fun expireInstance(instance: AdCandidate) {
        val removed = store.values.remove(instance)
        if (!removed) return

        logDebug(logTag) { expiredMessage(instance, this) }
        val data = instance.createSnapshot()
        lifecycleTracker.trackRemoved(data, RemovalReason.EXPIRED)
        handleExpired(instance)
    }

    private fun notifyAdded(candidate: AdCandidate) {
        val loadable = candidate.loadable
        candidate.markCached()
        // The loader calls back when the candidate's expiration config is met, and that callback
        // routes to expireInstance.
        adLoader.loadWith(loadable, candidate.expirationConfig) { _: AdapterExpirationInfo ->
            expireInstance(candidate)
        }
        logDebug(logTag) { notifyAddedMessage(candidate, this) }
        observers[name]?.let { list ->
            list.forEach { observer ->
                observer.onAdded(candidate.createSnapshot())
            }
        }
    }

    private fun handleExpired(candidate: AdCandidate) {
        adLoader.unload(candidate.loadable)
        val data = candidate.createSnapshot()
        logDebug(logTag) { expiredObserversMessage(this, data) }
        val current = observers[name]
        if (current != null) {
            for (observer in current) {
                // The toggle picks the callback: when it is set, observers see an expiry as a
                // plain removal through onRemoved; otherwise they get onExpired.
                when (XMediatorToggles.isFixExpirationWithFillOnCloseDisabled) {
                    true -> {
                        observer.onRemoved(data)
                    }
                    false -> {
                        observer.onExpired(data)
                    }
                }
            }
        }
    }

    private fun notifyRemoved(candidate: AdCandidate) {
        adLoader.unload(candidate.loadable)
        val data = candidate.createSnapshot()
        logDebug(logTag) { removeObserversMessage(this, data) }
        observers[name]?.forEach { observer -> observer.onRemoved(data) }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all AdCache objects and outlives each of
         * them; keys are formats.
         */
        private val observers = LinkedHashMap<AdFormat, CopyOnWriteArrayList<AdapterEntryListener>>()

        /**
         * The empty store of a new cache for the ad format, named after it.
         */
        fun createInstance(adFormat: AdFormat): SortedValueSet<AdCandidate> = SortedValueSet(adFormat.toString())

        /**
         * The message lambda is only invoked inside the logger's lambda, so strings such as full
         * cache dumps are built only if the logger runs that lambda.
         */
        private fun logInfo(logTag: String, message: () -> String) {
            XMediatorLogger.info(Category.adCache) { formatLazyMessage(logTag, message) }
        }

        private fun formatLazyMessage(logTag: String, message: () -> String): String {
            return "$logTag -> ${message()}"
        }

        private fun logDebug(logTag: String, message: () -> String) {
            XMediatorLogger.debug(Category.adCache) { formatLazyArrowMessage(logTag, message) }
        }

        private fun formatLazyArrowMessage(logTag: String, message: () -> String): String {
            return "$logTag -> ${message()}"
        }

        private fun popBestNewSizeMessage(
            bestInstance: AdCandidate?,
            cache: AdCache
        ): String {
            return "Pop best is = $bestInstance newSize ${cache.store.values.size}"
        }

        private fun popBestMessage(
            bestInstance: AdCandidate?,
            cache: AdCache
        ): String {
            // Calls getInstances, which snapshots every stored candidate, each time this message
            // is built.
            return "Pop best is = $bestInstance items in cache = ${cache.getInstances()}"
        }

        private fun expiredMessage(
            instance: AdCandidate,
            cache: AdCache
        ): String {
            return "Instance expired = $instance, cache = ${cache.store.sortedValues()}"
        }

        private fun existsMessage(
            ad: AdCandidate,
            cache: AdCache
        ): String {
            return "Instance $ad exists in cache, cache size = ${cache.store.values.size}"
        }

        private fun addedMessage(
            ad: AdCandidate,
            instanceRegistered: Boolean,
            cache: AdCache
        ): String {
            return "Instance $ad is added = $instanceRegistered, " + "cache size = ${cache.store.values.size}"
        }

        private fun addedResultMessage(
            instanceRegistered: Boolean,
            cache: AdCache
        ): String {
            return "Instance added = $instanceRegistered, cache = ${cache.store.sortedValues()}"
        }

        private fun registeredMessage(
            observer: AdapterEntryListener,
            registered: Boolean?,
            cache: AdCache
        ): String {
            val observers = observers[cache.name]
            return "Observer = $observer is registered = $registered, " +
                "total observers = ${observers?.size}"
        }

        private fun unregisteredMessage(
            observer: AdapterEntryListener,
            result: Boolean?,
            cache: AdCache
        ): String {
            val observers = observers[cache.name]
            return "Observer = $observer is unregister = $result total observers = ${observers?.size}"
        }

        private fun evictionMessage(
            removed: MutableList<AdCandidate>,
            cache: AdCache
        ): String {
            return "removing ${removed.size} size ${cache.store.values.size}"
        }

        private fun peekBestMessage(bestInstance: AdapterEntry?): String {
            return "Get best is = $bestInstance"
        }

        private fun notifyAddedMessage(
            candidate: AdCandidate,
            cache: AdCache
        ): String {
            // The count is null when no list exists for this cache's format.
            return "notify ${observers[cache.name]?.size} observers added $candidate"
        }

        private fun expiredObserversMessage(
            cache: AdCache,
            data: AdapterEntry
        ): String {
            return "notify ${observers[cache.name]?.size} observers expired " +
                "${InstanceLabel(data.instance.config.instanceId, data.instance.networkName())}"
        }

        private fun removeObserversMessage(
            cache: AdCache,
            data: AdapterEntry
        ): String {
            return "notify ${observers[cache.name]?.size} observers remove " +
                "${InstanceLabel(data.instance.config.instanceId, data.instance.networkName())}"
        }
    }
}

/**
 * How the cache's logs name an instance: its id and its network.
 */
internal data class InstanceLabel(val instanceId: String, val network: String)

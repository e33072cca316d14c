/*
 * Serves per-key CPM metrics from the impression DAO, which is wrapped in LoggingCache, and prunes
 * the stored history and events. The instance registers itself as a session listener, so a cleanup
 * coroutine starts once in init and again on every onRelaunch. getMetrics loads a key through
 * loadHistogram the first time and then returns the cached map without querying the DAO again.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Provides impression metrics per key from the stored CPM history.
 * Prunes stored data on creation and whenever [onRelaunch] is called.
 */
internal class MetricsRepository(
    db: XMediatorDatabase,
    sessionManager: SessionManager,
    private val context: CoroutineContext,
    private val limitProvider: (Int) -> Long,
) : Launchable {

    private val clock: Clock = ServiceLocator.clock.value
    private val pendingCount = AtomicLong(0)
    private val dao = LoggingCache(db.impressionDao())
    private val cache = ConcurrentHashMap<String, Map<String, Any>?>()

    init {
        sessionManager.listeners.add(this)
        scopeLaunchCleanup()
    }

    /**
     * Each call builds a new scope on the given context, so the cleanup job belongs to that
     * context and not to this instance.
     */
    private fun scopeLaunchCleanup() = scope().launch {
        periodicCleanup()
    }

    private suspend fun periodicCleanup() {
        val limit = limitProvider(LIMIT_CPM_LAST)
        dao.pruneCpmHistory(3000, limit)
        dao.pruneEvents(3000, limit)
    }

    private fun scope() = CoroutineScope(context)

    /**
     * Returns the elapsed milliseconds since the last recorded event for the given [key].
     * Returns null if no events exist.
     */
    suspend fun elapsedSince(key: String) = dao.lastEventTimestamp(key)?.let {
        // For example, a last event at 5,000 ms and a current time of 12,000 ms give 7,000.
        clock.currentTimeMillis() - it
    }

    suspend fun loadHistogram(key: String): Map<String, Any> {
        val cpmList = dao.cpmHistory(
            key,
            limitProvider(LIMIT_ACCUMULATIVE_CPM)
        )
        // An empty history yields an empty map, and getMetrics caches that map as well.
        if (cpmList.isEmpty()) return emptyMap()

        val cpmFloats = cpmList.map { it.toFloat() }

        // For example, a history of [1.5, 2.0] gives hist_cpm_last = 2.0, the last element in DAO
        // order, and hist_impression_count = 2.
        return mapOf(
            PREFIX_HIST + FIELD_CPM_LAST to cpmFloats.last(),
            PREFIX_HIST + FIELD_IMPRESSION_COUNT to cpmFloats.size
        )
    }

    suspend fun getMetrics(key: String): Map<String, Any>? {
        // Only non-null maps are stored here, so a cached key always returns early.
        cache[key]?.let { return it }
        val metrics = loadHistogram(key)
        cache[key] = metrics
        return metrics
    }

    override fun onRelaunch() {
        scopeLaunchCleanup()
    }

    private companion object {
        val LIMIT_CPM_LAST: Int get() = MetricsConfig.defaults.cleanupLimit
        val LIMIT_ACCUMULATIVE_CPM: Int get() = MetricsConfig.defaults.historyLimit

        const val PREFIX_HIST = "hist_"

        const val FIELD_CPM_LAST = "cpm_last"
        const val FIELD_IMPRESSION_COUNT = "impression_count"
    }
}

/*
 * Gathers metrics for one ad unit into a single map, reading CPMs, latencies and request counters
 * from the cache's store and optional values from the cache's metrics provider. collect calls each
 * getter in a fixed order and merges the results, so a key from a later getter replaces an earlier
 * one with the same key. Getters with no data add no key rather than a placeholder. Provider
 * failures are logged and dropped, so they never abort collection.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.Locale
import kotlinx.coroutines.withContext

internal class SessionMetricsCollector(
    private val cache: SessionMetricsCache,
    private val adUnitId: String,
) {

    /**
     * Only session_id is always present. Every other key appears only when its source has data for
     * this ad unit.
     */
    suspend fun collect(): Map<String, Any> {
        val metrics = mutableMapOf<String, Any>()
        metrics.putAll(getCpmsMetrics())
        metrics.putAll(getSessionMetrics())
        metrics.putAll(getLatencyMetrics())
        metrics.putAll(getSessionCpmsMetrics())
        metrics.putAll(getPreviousSessionCpmsMetrics())
        metrics.putAll(getLastFourCpmsMetrics())
        metrics.putAll(getTimeSinceLastAdMetrics())
        metrics.putAll(getRequestMetrics())
        metrics.putAll(getSessionIdMetric())
        return metrics
    }

    private fun getCpmsMetrics(): Map<String, Any> {
        // toList copies the collection, so the size and the last element come from the same
        // snapshot. An unknown ad unit gives an empty list and no keys.
        val cpms = cache.store.cpms[adUnitId]?.toList() ?: emptyList()
        return if (cpms.isEmpty()) {
            emptyMap()
        } else {
            // For stored CPMs 1.2, 0.8 and 2.5, this yields cpm_last 2.5 and impression_count 3.
            // The count is simply the number of stored CPMs.
            val latestCpm = cpms.last()
            val impressionCount = cpms.size
            mapOf(
                "cpm_last" to latestCpm,
                "impression_count" to impressionCount,
            )
        }
    }

    private suspend fun getSessionMetrics(): Map<String, Any> {
        val metrics = mutableMapOf<String, Any>()
        val category = Category.default
        // Any Throwable from the provider is caught and logged as a warning plus debug detail. The
        // getter then returns whatever the map held at that point instead of propagating the
        // failure.
        try {
            val metricsProvider = cache.metricsProvider
            if (metricsProvider != null) {
                val placementMetrics = metricsProvider.getMetrics(adUnitId)
                if (placementMetrics != null) {
                    metrics.putAll(placementMetrics)
                }
            }
        } catch (error: Throwable) {
            XMediatorLogger.warning(category, SafeCallErrorMessage(error))
            XMediatorLogger.debug(category, SafeCallErrorDebugMessage(error))
        }
        return metrics
    }

    private fun getLatencyMetrics(): Map<String, Any> {
        val latencies = cache.store.latencies[adUnitId]
        // An empty queue yields no average
        val latenciesAverage = latencies?.takeIf { it.isNotEmpty() }?.average()

        // toLong truncates the mean toward zero. For example, latencies 100, 150 and 151 average
        // 133.67 and are reported as 133.
        return latenciesAverage?.let {
            mapOf(
                "ROUND_TRIP_LATENCY".lowercase(Locale.US) to it.toLong(),
            )
        } ?: emptyMap()
    }

    private suspend fun getSessionCpmsMetrics(): Map<String, Any> {
        // The read runs inside the cache scope's coroutine context, and the caller suspends until
        // it finishes. A null result leaves session_cpms out.
        val sessionCpms = withContext(cache.scope.coroutineContext) {
            cache.sessionCpms(adUnitId)
        }
        return sessionCpms?.let {
            mapOf(
                "session_cpms" to it,
            )
        } ?: emptyMap()
    }

    private suspend fun getPreviousSessionCpmsMetrics(): Map<String, Any> {
        // Follows the same pattern as the session CPM read. A null result leaves
        // previous_session_cpms out.
        val previousSessionCpms = withContext(cache.scope.coroutineContext) {
            cache.previousSessionCpms(adUnitId)
        }
        return previousSessionCpms?.let {
            mapOf(
                "previous_session_cpms" to it,
            )
        } ?: emptyMap()
    }

    private suspend fun getLastFourCpmsMetrics(): Map<String, Any> {
        // Follows the same pattern again. A null result leaves last_four_cpms out.
        val lastFourCpms = withContext(cache.scope.coroutineContext) {
            cache.lastFourCpms(adUnitId)
        }
        return lastFourCpms?.let {
            mapOf(
                "last_four_cpms" to it,
            )
        } ?: emptyMap()
    }

    private suspend fun getTimeSinceLastAdMetrics(): Map<String, Any> {
        val durations = mutableMapOf<String, Any>()
        val category = Category.default
        try {
            val metricsProvider = cache.metricsProvider
            if (metricsProvider != null) {
                // A null duration from the provider leaves time_since_last_ad out. Failures are
                // logged the same way as in getSessionMetrics.
                metricsProvider.getTimeSinceLastAd(adUnitId)?.let {
                    durations["time_since_last_ad"] = it
                }
            }
        } catch (error: Throwable) {
            XMediatorLogger.warning(category, SafeCallErrorMessage(error))
            XMediatorLogger.debug(category, SafeCallErrorDebugMessage(error))
        }
        return durations
    }

    private fun getRequestMetrics(): Map<String, Any> {
        // get reads the counter's value at this moment. An ad unit with no counter gets no
        // request_count key.
        val requestCount = cache.store.requestCounts[adUnitId]?.get()
        return requestCount?.let {
            mapOf(
                "request_count" to it,
            )
        } ?: emptyMap()
    }

    private fun getSessionIdMetric(): Map<String, Any> {
        // Uses the id of whichever session is current when collection runs.
        return mapOf(
            "SESSION_ID".lowercase(Locale.US) to cache.store.sessionManager.currentSession.id,
        )
    }
}

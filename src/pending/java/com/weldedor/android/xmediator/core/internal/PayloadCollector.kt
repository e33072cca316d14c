/*
 * Builds a per-placement map of metrics from the in-memory store, the optional repository and the
 * session CPM loaders. A key is added only when its source has a value.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.Locale
import kotlinx.coroutines.withContext

internal class PayloadCollector(
    private val source: SnapshotConfig,
    private val placementId: String,
) {
    suspend fun collect(): Map<String, Any?> {
        val data = mutableMapOf<String, Any?>()

        // From a queue of 0.5, 1.2 and 0.8, toList copies the values, giving cpm_last 0.8 and
        // impression_count 3.
        val queue = source.store.cpmQueues[placementId]
        if (queue != null && queue.isNotEmpty()) {
            val cpms = queue.toList()
            data.putAll(
                mapOf(
                    "cpm_last" to cpms.last(),
                    "impression_count" to cpms.size,
                ),
            )
        }

        val tag = Category.default
        // A failing repository call is logged and swallowed so the other keys are still collected.
        // Repository entries overwrite any keys of the same name added above.
        try {
            val repo = source.repository
            if (repo != null) {
                repo.getMetrics(placementId)?.let {
                    data.putAll(it)
                }
            }
        } catch (error: Throwable) {
            XMediatorLogger.warning(tag) { SafeCallErrorMessage(error) }
            XMediatorLogger.debug(tag) { SafeCallErrorLog(error) }
        }

        // Average of the recorded round trip latencies.
        val latencyList = source.store.latencies[placementId]
        if (latencyList != null && latencyList.isNotEmpty()) {
            // The mean is truncated by toLong: latencies of 100 and 101 give 100.5, which is
            // stored as 100 under round_trip_latency.
            data["ROUND_TRIP_LATENCY".lowercase(Locale.US)] = latencyList.average().toLong()
        }

        // Each loader runs in the source scope's context, and a null result leaves its key out.
        withContext(source.scope.coroutineContext) {
            loadSessionCpms(source, placementId)
        }?.let {
            data["session_cpms"] = it
        }

        withContext(source.scope.coroutineContext) {
            loadPreviousSessionCpms(source, placementId)
        }?.let {
            data["previous_session_cpms"] = it
        }

        withContext(source.scope.coroutineContext) {
            loadLastFourCpms(source, placementId)
        }?.let {
            data["last_four_cpms"] = it
        }

        try {
            val elapsed = source.repository?.elapsedSince(placementId)
            if (elapsed != null) {
                data["time_since_last_ad"] = elapsed
            }
        } catch (error: Throwable) {
            XMediatorLogger.warning(tag) { SafeCallErrorMessage(error) }
            XMediatorLogger.debug(tag) { SafeCallErrorLog(error) }
        }

        val count = source.store.requestCounts[placementId]?.get()
        if (count != null) {
            data["request_count"] = count
        }

        // Written last, so the session id replaces any session_id key from the repository metrics.
        data["SESSION_ID".lowercase(Locale.US)] = source.store.sessionTracker.session.id
        return data
    }
}

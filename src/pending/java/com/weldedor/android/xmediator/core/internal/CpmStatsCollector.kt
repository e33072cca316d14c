/*
 * Returns up to three top network and cpm pairs for one placement, each as a map keyed "network"
 * and "cpm", or an empty list when the count is below one.
 */
package com.weldedor.android.xmediator.core.internal

internal class CpmStatsCollector(
    private val repository: MetricsRepository,
    private val placement: String
) {
    suspend fun collect(): List<Map<String, Any>> {
        val dao = repository.dao
        val remaining = repository.pendingCount.get()

        val count = dao.getCount(remaining, placement)
        if (count < 1) return emptyList()

        return dao.getTopEntries(placement, repository.pendingCount.get(), 3).map {
            mapOf("network" to it.network, "cpm" to it.cpm)
        }
    }
}

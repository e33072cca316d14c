/*
 * Summarizes recent CPM records for one placement as at most three maps. Records from the owner's
 * dao are grouped by key. Each group yields its first record's network and CPM, plus its last
 * record's when the group has more than one.
 */
package com.weldedor.android.xmediator.core.internal

internal class CpmSummaryLoader(
    private val owner: MetricsRepository,
    private val placementId: String,
) {
    suspend fun load(): List<Map<String, Any>> {
        val pending = owner.dao.queryWithLimit(placementId, owner.pendingCount.get(), 3)
        val grouped = pending
            .groupBy { it.key }
            .map { (_, records) ->
                if (records.size > 1) {
                    val first = records.first()
                    val last = records.last()
                    mapOf(
                        "first" to mapOf("network" to first.network, "cpm" to first.cpm),
                        "last" to mapOf("network" to last.network, "cpm" to last.cpm),
                    )
                } else {
                    val first = records.first()
                    mapOf("first" to mapOf("network" to first.network, "cpm" to first.cpm))
                }
            }
        // Keeps the first three groups; subList returns a view backed by grouped, not a copy.
        return if (grouped.isNotEmpty()) grouped.subList(0, minOf(3, grouped.size))
        else emptyList()
    }
}

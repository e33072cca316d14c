/*
 * Reads metrics for a key, with 4 as the second argument, and maps each row to network and cpm
 * entries.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun NetworkCpmMappingCoroutine(
    repository: MetricsRepository,
    key: String,
): List<Map<String, Any>> {
    return repository.dao.getMetrics(key, 4).map {
        mapOf(
            "network" to it.network,
            "cpm" to it.cpm,
        )
    }
}

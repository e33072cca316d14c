/*
 * Wraps an ad repository report and hashes only by its cache status.
 */
package com.weldedor.android.xmediator.core.internal

internal data class SessionScope(
    val adRepositoryReport: AdRepositoryReport,
) {

    override fun hashCode(): Int {
        return adRepositoryReport.cacheStatus.hashCode()
    }
}

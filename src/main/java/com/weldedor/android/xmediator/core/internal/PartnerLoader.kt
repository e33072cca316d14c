package com.weldedor.android.xmediator.core.internal

/**
 * Counts the metrics of the capping rules in force.
 */
internal interface PartnerLoader {
    suspend fun loadAllBids()
}

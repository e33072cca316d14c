package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity

/**
 * Room DAO of the impressions table. Empty filter lists (size 0) match every row.
 */
internal interface ImpressionDao {
    /** aggregate is the SQL aggregate selected over the matching rows, such as TOTAL(ecpm). */
    suspend fun queryImpressionMetric(
        aggregate: String,
        adUnitId: String?,
        fromInclusive: Long?,
        toInclusive: Long?,
        adTypes: List<String>,
        adTypesSize: Int,
        placements: List<String>,
        itemsQuantity: Int,
    ): Double

    suspend fun updateDuration(durationMillis: Long, impressionId: String)

    suspend fun deleteOlderThan(timestamp: Long)

    suspend fun deleteOldest(adType: String, size: Int)

    suspend fun countByAdType(adType: String): Int

    suspend fun insert(entity: ImpressionEntity)
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The impressions store: its statistics, the settings it applies, and what it records.
 */
internal interface SegmentationStore : ImpressionStatsSource {
    suspend fun applyRecord(record: ImpressionRecord)

    suspend fun recordImpression(key: String, networkId: String, type: AdType, cpm: Float, adUnitId: String)

    suspend fun updateTimestamp(name: String, time: Long)
}

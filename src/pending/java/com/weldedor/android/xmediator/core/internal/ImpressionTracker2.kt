package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles

/**
 * Stores ad impressions and trims them according to the last applied [ImpressionRecord].
 */
internal class ImpressionTracker2(
    private val store: ImpressionCleanupDao,
    clock: Clock2,
    private val session: SessionManager2,
) : SegmentationStore {

    /**
     * Null until the first applyRecord; until then no impression is skipped.
     */
    private var lastRecord: ImpressionRecord? = null

    override suspend fun applyRecord(record: ImpressionRecord) {
        lastRecord = record

        if (XMediatorToggles.isImpressionDbCleanupEnabled) {
            val maxAgeMs = record.maxAge.inWholeMilliseconds
            // Example: now 10,000,000 and maxAge 1 hour (3,600,000 ms) give a cutoff of 6,400,000.
            val timestampCutoff = System.currentTimeMillis() - maxAgeMs
            store.deleteOlderThan(timestampCutoff)
        }

        // Without maxEntries, count trimming is skipped, but age cleanup above has already run.
        val limit = record.maxEntries ?: return

        trimByType(AdType.BANNER, limit)
        // native ads share the banner limit when the toggle is on
        if (XMediatorToggles.nativeSharesBannerImpressionDbSettings) trimByType(
            AdType.NATIVE,
            limit
        )
    }

    override suspend fun revenueFor(set: Set<*>) = store.revenueFor(set)
    override suspend fun averageCpmFor(set: Set<*>) = store.averageCpmFor(set)
    override suspend fun lastCpmFor(set: Set<*>) = store.lastCpmFor(set)
    override suspend fun lastImpressionTimeFor(set: Set<*>) = store.lastImpressionTimeFor(set)
    override suspend fun updateTimestamp(name: String, time: Long) {
        store.updateTimestamp(name, time)
    }
    override suspend fun impressionCountFor(set: Set<*>) = store.impressionCountFor(set)

    private suspend fun trimByType(type: AdType, limit: Int) {
        val total = store.countByType(type)
        if (total > limit) {
            // Example: 120 stored banners with a limit of 100 delete the 20 oldest.
            store.deleteOldestByType(type, total - limit)
        }
    }

    /**
     * Records an impression.
     */
    override suspend fun recordImpression(
        key: String,
        networkId: String,
        type: AdType,
        cpm: Float,
        adUnitId: String,
    ) {
        // Banners follow bannerTrackingDisabled, natives do only while the toggle is on, and all
        // other types are always recorded.
        val shouldSkip = when {
            type == AdType.BANNER -> {
                lastRecord?.bannerTrackingDisabled == true
            }

            XMediatorToggles.nativeSharesBannerImpressionDbSettings && type == AdType.NATIVE -> {
                lastRecord?.bannerTrackingDisabled == true
            }

            else -> {
                false
            }
        }
        if (shouldSkip) return

        val mediationId = session.config.mediationId
        // Uses the same wall clock as the age cutoff in applyRecord, so both compare on one time
        // base.
        val timestamp = System.currentTimeMillis()

        val impressionEntity2 = ImpressionEntity2(
            key,
            mediationId,
            timestamp,
            networkId,
            type,
            cpm,
            adUnitId
        )
        store.insert(impressionEntity2)
    }
}

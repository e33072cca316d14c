/*
 * Records ad impressions in the repository and prunes them by age and by per-type count, using the
 * most recently applied record. applyRecord saves that record, and recordImpression reads it to
 * decide whether to drop banner impressions, and also native ones when the toggle is on.
 * Impressions are stored with no duration, and updateTimestamp fills it in later through
 * updateDuration. The aggregate queries go straight to the store.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles

/**
 * Stores ad impressions and trims them according to the last applied [ImpressionRecord].
 */
internal class ImpressionTracker2(
    private val store: ImpressionRepository,
    clock: Clock,
    private val session: SessionManager,
) : SegmentationStore {

    /**
     * Stays null until applyRecord runs, and while it is null recordImpression records every
     * impression.
     */
    private var lastRecord: ImpressionRecord? = null

    override suspend fun applyRecord(record: ImpressionRecord) {
        lastRecord = record

        if (XMediatorToggles.isImpressionDbCleanupEnabled) {
            val maxAgeMs = record.maxAge.inWholeMilliseconds
            // For example, maxAge of one hour and a current time of 10,000,000 ms give a cutoff of
            // 6,400,000 ms.
            val timestampCutoff = System.currentTimeMillis() - maxAgeMs
            store.deleteImpressionsOlderThan(timestampCutoff)
        }

        // A null maxEntries skips count trimming, but the age cleanup above has already run.
        val limit = record.maxEntries ?: return

        trimByType(AdType.BANNER, limit)
        // native ads share the banner limit when the toggle is on
        if (XMediatorToggles.nativeSharesBannerImpressionDbSettings) trimByType(
            AdType.NATIVE,
            limit
        )
    }

    override suspend fun getSumEcpm(segment: Set<Predicate<*>>) = store.getSumEcpm(segment)
    override suspend fun getAverageEcpm(segment: Set<Predicate<*>>) = store.getAverageEcpm(segment)
    override suspend fun getAdViewingTime(segment: Set<Predicate<*>>) = store.getAdViewingTime(segment)
    override suspend fun getTotalAdViewingTime(segment: Set<Predicate<*>>) = store.getTotalAdViewingTime(segment)
    override suspend fun updateTimestamp(name: String, time: Long) {
        store.updateDuration(name, time)
    }
    override suspend fun getImpressionsCount(segment: Set<Predicate<*>>) = store.getImpressionsCount(segment)

    private suspend fun trimByType(type: AdType, limit: Int) {
        val total = store.countImpressions(type)
        // For example, 120 stored banners with a limit of 100 pass 20 to deleteOldestImpressions,
        // while 100 or fewer delete nothing.
        if (total > limit) {
            store.deleteOldestImpressions(type, total - limit)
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
        // Banners always follow bannerTrackingDisabled, native ads follow it only under the
        // shared-settings toggle, and every other type is always recorded.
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

        val timestamp = System.currentTimeMillis()

        // The duration is filled in later through updateTimestamp.
        val impression = Impression(
            key,
            timestamp,
            adUnitId,
            networkId,
            type,
            cpm,
            null
        )
        store.addImpression(impression)
    }
}

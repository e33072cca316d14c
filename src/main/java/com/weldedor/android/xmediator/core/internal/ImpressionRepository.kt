/*
 * Stores and reads ad impression records through an ImpressionDao, wrapping every DAO call so that
 * an exception is logged as a warning instead of propagating. The read methods turn a segment,
 * given as a set of predicates, into query filters: ad unit id, an inclusive time range, ad type
 * values and placements. A missing predicate becomes a null or an empty list, and any error yields
 * zero. The write methods map an Impression to an ImpressionEntity, update a stored duration, and
 * prune rows either by age or by count per ad type. All methods are suspend functions and share
 * only the dao.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Implements ImpressionStatsSource with the statistics getters, and adds the write and pruning
 * methods that the interface does not declare.
 */
internal class ImpressionRepository(val dao: ImpressionDao) : ImpressionStatsSource {
    /**
     * Only the first predicate of each kind is used. If the set holds two predicates of the same
     * class, the one met first in the set's iteration order wins and the rest are ignored.
     */
    override suspend fun getSumEcpm(segment: Set<Predicate<*>>): Double = try {
        val adUnitId = segment.filterIsInstance<AdUnitPredicate>().firstOrNull()?.value
        // With no TimeRangePredicate, both fromInclusive and toInclusive are passed as null.
        val timeRange = segment.filterIsInstance<TimeRangePredicate>().firstOrNull()
        // Ad types are reduced to their value before querying. Without an AdTypesPredicate the
        // list is empty and adTypesSize is 0, and likewise placements yields itemsQuantity 0.
        val adTypes = segment.filterIsInstance<AdTypesPredicate>().firstOrNull()?.value?.map { it.value } ?: emptyList()
        val placements = segment.filterIsInstance<PlacementsPredicate>().firstOrNull()?.value?.toList() ?: emptyList()
        // Each list's size is passed next to the list itself, so the DAO receives both. The query
        // result is then converted to Double.
        dao.queryImpressionMetric(
            aggregate = "TOTAL(ecpm)",
            adUnitId = adUnitId,
            fromInclusive = timeRange?.fromInclusive,
            toInclusive = timeRange?.toInclusive,
            adTypes = adTypes,
            adTypesSize = adTypes.size,
            placements = placements,
            itemsQuantity = placements.size
        ).toDouble()
    } catch (e: Exception) {
        // Any Exception, including one from predicate extraction, is caught here. The caller then
        // gets 0.0 and cannot tell a failure from a real zero.
        XMediatorLogger.warning(Category.ImpressionLogTag) { sumEcpmError(e) }
        0.0
    }

    /**
     * Builds its filters exactly as getSumEcpm does, and a failure is logged under the average
     * viewing time message.
     */
    override suspend fun getAdViewingTime(segment: Set<Predicate<*>>): Double = try {
        val adUnitId = segment.filterIsInstance<AdUnitPredicate>().firstOrNull()?.value
        val timeRange = segment.filterIsInstance<TimeRangePredicate>().firstOrNull()
        val adTypes = segment.filterIsInstance<AdTypesPredicate>().firstOrNull()?.value?.map { it.value } ?: emptyList()
        val placements = segment.filterIsInstance<PlacementsPredicate>().firstOrNull()?.value?.toList() ?: emptyList()
        dao.queryImpressionMetric(
            aggregate = "AVG(duration)",
            adUnitId = adUnitId,
            fromInclusive = timeRange?.fromInclusive,
            toInclusive = timeRange?.toInclusive,
            adTypes = adTypes,
            adTypesSize = adTypes.size,
            placements = placements,
            itemsQuantity = placements.size
        ).toDouble()
    } catch (e: Exception) {
        XMediatorLogger.warning(Category.ImpressionLogTag) { averageViewingTimeError(e) }
        0.0
    }

    /**
     * Uses the same filter construction, but converts the DAO result with toLong and falls back to
     * 0L.
     */
    override suspend fun getTotalAdViewingTime(segment: Set<Predicate<*>>): Long = try {
        val adUnitId = segment.filterIsInstance<AdUnitPredicate>().firstOrNull()?.value
        val timeRange = segment.filterIsInstance<TimeRangePredicate>().firstOrNull()
        val adTypes = segment.filterIsInstance<AdTypesPredicate>().firstOrNull()?.value?.map { it.value } ?: emptyList()
        val placements = segment.filterIsInstance<PlacementsPredicate>().firstOrNull()?.value?.toList() ?: emptyList()
        dao.queryImpressionMetric(
            aggregate = "TOTAL(duration)",
            adUnitId = adUnitId,
            fromInclusive = timeRange?.fromInclusive,
            toInclusive = timeRange?.toInclusive,
            adTypes = adTypes,
            adTypesSize = adTypes.size,
            placements = placements,
            itemsQuantity = placements.size
        ).toLong()
    } catch (e: Exception) {
        XMediatorLogger.warning(Category.ImpressionLogTag) { adViewingTimeError(e) }
        0L
    }

    /**
     * Uses the same filter construction, converts the result with toInt, and returns 0 on failure.
     */
    override suspend fun getImpressionsCount(segment: Set<Predicate<*>>): Int = try {
        val adUnitId = segment.filterIsInstance<AdUnitPredicate>().firstOrNull()?.value
        val timeRange = segment.filterIsInstance<TimeRangePredicate>().firstOrNull()
        val adTypes = segment.filterIsInstance<AdTypesPredicate>().firstOrNull()?.value?.map { it.value } ?: emptyList()
        val placements = segment.filterIsInstance<PlacementsPredicate>().firstOrNull()?.value?.toList() ?: emptyList()
        dao.queryImpressionMetric(
            aggregate = "COUNT(*)",
            adUnitId = adUnitId,
            fromInclusive = timeRange?.fromInclusive,
            toInclusive = timeRange?.toInclusive,
            adTypes = adTypes,
            adTypesSize = adTypes.size,
            placements = placements,
            itemsQuantity = placements.size
        ).toInt()
    } catch (e: Exception) {
        XMediatorLogger.warning(Category.ImpressionLogTag) { impressionsCountError(e) }
        0
    }

    override suspend fun getAverageEcpm(segment: Set<Predicate<*>>): Double = try {
        val adUnitId = segment.filterIsInstance<AdUnitPredicate>().firstOrNull()?.value
        val timeRange = segment.filterIsInstance<TimeRangePredicate>().firstOrNull()
        val adTypes = segment.filterIsInstance<AdTypesPredicate>().firstOrNull()?.value?.map { it.value } ?: emptyList()
        val placements = segment.filterIsInstance<PlacementsPredicate>().firstOrNull()?.value?.toList() ?: emptyList()
        dao.queryImpressionMetric(
            aggregate = "AVG(ecpm)",
            adUnitId = adUnitId,
            fromInclusive = timeRange?.fromInclusive,
            toInclusive = timeRange?.toInclusive,
            adTypes = adTypes,
            adTypesSize = adTypes.size,
            placements = placements,
            itemsQuantity = placements.size
        ).toDouble()
    } catch (e: Exception) {
        XMediatorLogger.warning(Category.ImpressionLogTag) { averageEcpmError(e) }
        0.0
    }

    /**
     * The DAO takes the duration first and the impression id second. A failed update is only
     * logged, so the caller gets no signal.
     */
    suspend fun updateDuration(impressionId: String, durationMillis: Long) {
        try {
            dao.updateDuration(durationMillis, impressionId)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.ImpressionLogTag) { durationUpdateError(e) }
        }
    }


    /**
     * The debug line is written only after deleteOlderThan returns without throwing, and a failure
     * skips it.
     */
    suspend fun deleteImpressionsOlderThan(timestamp: Long) {
        try {
            dao.deleteOlderThan(timestamp)
            XMediatorLogger.debug(Category.ImpressionLogTag) { describeDeletedOlderThan(timestamp) }
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.ImpressionLogTag) { deleteOldImpressionsError(e) }
        }
    }

    /**
     * Passes the ad type's value together with size, the number of rows named in the log message.
     */
    suspend fun deleteOldestImpressions(adType: AdType, size: Int) {
        try {
            dao.deleteOldest(adType.value, size)
            XMediatorLogger.debug(Category.ImpressionLogTag) { describeDeletedOldest(size, adType) }
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.ImpressionLogTag) { deleteOldestError(adType, e) }
        }
    }

    /**
     * Returns 0 when counting fails, which is the same value as an empty table for that ad type.
     */
    suspend fun countImpressions(adType: AdType): Int {
        return try {
            dao.countByAdType(adType.value)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.ImpressionLogTag) { countImpressionsError(adType, e) }
            0
        }
    }

    /**
     * The ad type is stored by its value in the entity's type column. All other fields are copied
     * one to one.
     */
    suspend fun addImpression(impression: Impression) {
        try {
            val entity = ImpressionEntity(
                id = impression.id,
                timestamp = impression.timestamp,
                adUnitId = impression.adUnitId,
                placement = impression.placement,
                type = impression.adType.value,
                ecpm = impression.ecpm,
                durationMillis = impression.durationMillis,
            )
            // An insert failure is swallowed after logging, so the impression is simply not
            // stored.
            dao.insert(entity)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.ImpressionLogTag) { addImpressionError(impression, e) }
        }
    }

    /**
     * Builders for the log messages passed as lambdas to XMediatorLogger. Every error message
     * embeds the exception's toString.
     */
    private companion object {
        fun sumEcpmError(e: Exception) = "Error getting sum eCPM: $e"
        fun adViewingTimeError(e: Exception) = "Error getting ad viewing time: $e"
        fun averageViewingTimeError(e: Exception) = "Error getting average ad viewing time: $e"
        fun impressionsCountError(e: Exception) = "Error getting impressions count: $e"
        fun averageEcpmError(e: Exception) = "Error getting average eCPM: $e"
        fun durationUpdateError(e: Exception) = "Error updating duration: $e"
        fun deleteOldImpressionsError(e: Exception) = "Error deleting old impressions: $e"
        fun deleteOldestError(adType: AdType, e: Exception) = "Error deleting oldest ${adType.value} impressions: $e"
        fun countImpressionsError(adType: AdType, e: Exception) = "Error counting ${adType.value} impressions: $e"
        /**
         * Embeds the whole impression through its string form as well as the cause.
         */
        fun addImpressionError(impression: Impression, e: Exception) = "Error adding impression: $impression. Cause: $e"

        fun describeDeletedOlderThan(timestamp: Long): String = "Deleted impressions older than $timestamp"

        fun describeDeletedOldest(size: Int, adType: AdType): String = "Deleted $size oldest ${adType.value} impressions"

    }
}

/*
 * Wraps an impression DAO to compute aggregate statistics over stored impressions (summed and
 * average eCPM, total and average duration, impression count), and to insert, update and prune
 * impression rows. Each aggregate method reads at most one filter of each kind from the given set
 * and turns the set into plain DAO arguments: an optional ad unit id, optional time bounds, and
 * lists of ad type values and ad spaces, each passed with its size. Every DAO call is wrapped in a
 * try/catch. On failure it logs a warning under the impressions category, and methods that return
 * a value return zero. The class holds no state besides the DAO reference.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class RoomImpressionStatistics(
    private val impressionDao: ImpressionDao,
) :
    ImpressionPerformanceDao {

    /**
     * Unlike the other aggregates, this one uses the dedicated sumEcpm query rather than the
     * generic queryImpressionMetric. A thrown exception yields 0.0, so callers cannot tell a
     * failed query from an empty sum.
     */
    override suspend fun getSumEcpm(customFilters: Set<ImpressionFilter>): Double {
        return try {
            // Only the first filter of each kind in the set's iteration order is used, and any
            // duplicates of that kind are ignored. A missing ad unit or time filter becomes null.
            val adUnitId = customFilters.filterIsInstance<AdUnitIdFilter>().firstOrNull()?.adUnitId
            val timeRange = customFilters.filterIsInstance<TimeRangeFilter>().firstOrNull()
            // A missing AdTypes or AdSpaces filter becomes an empty list with size 0. AdType
            // values are mapped to their value form because that is what the DAO receives.
            val types = customFilters.filterIsInstance<AdTypes>().firstOrNull()?.adTypes?.map { it.value }
                ?: emptyList()
            val spaces = customFilters.filterIsInstance<AdSpaces>().firstOrNull()?.adSpaces?.toList()
                ?: emptyList()

            // Each list is passed together with its element count as a separate argument, so the
            // query receives both the values and how many there are.
            impressionDao.sumEcpm(adUnitId, timeRange?.from, timeRange?.to, types, types.size, spaces, spaces.size)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error getting sum eCPM: ${e.message}" }
            0.0
        }
    }

    /**
     * The SQL aggregate expression is passed to the DAO as a string, here TOTAL(duration). The
     * other metric methods differ only in this expression and in how they convert the Double
     * result.
     */
    override suspend fun getAdViewingTime(customFilters: Set<ImpressionFilter>): Double {
        return try {
            val adUnitId = customFilters.filterIsInstance<AdUnitIdFilter>().firstOrNull()?.adUnitId
            val timeRange = customFilters.filterIsInstance<TimeRangeFilter>().firstOrNull()
            val adTypes = customFilters.filterIsInstance<AdTypes>().firstOrNull()?.adTypes?.map { it.value }
                ?: emptyList()
            val adSpaces = customFilters.filterIsInstance<AdSpaces>().firstOrNull()?.adSpaces?.toList()
                ?: emptyList()

            impressionDao.queryImpressionMetric(
                "TOTAL(duration)",
                adUnitId,
                timeRange?.from,
                timeRange?.to,
                adTypes,
                adTypes.size,
                adSpaces,
                adSpaces.size,
            )
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error getting ad viewing time: ${e.message}" }
            0.0
        }
    }

    /**
     * Updates the duration of the row matched by message id. Errors are only logged, so the caller
     * gets no signal that the update failed.
     */
    suspend fun updateDuration(messageId: String, duration: Long) {
        try {
            impressionDao.updateDurationByMessageId(messageId, duration)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error updating duration: ${e.message}" }
        }
    }

    /**
     * The average comes back as a Double and toLong truncates toward zero, so 1234.9 becomes 1234.
     * A NaN result also becomes 0.
     */
    override suspend fun getAverageAdViewingTime(customFilters: Set<ImpressionFilter>): Long {
        return try {
            val adUnitId = customFilters.filterIsInstance<AdUnitIdFilter>().firstOrNull()?.adUnitId
            val timeRange = customFilters.filterIsInstance<TimeRangeFilter>().firstOrNull()
            val adTypes = customFilters.filterIsInstance<AdTypes>().firstOrNull()?.adTypes?.map { it.value }
                ?: emptyList()
            val adSpaces = customFilters.filterIsInstance<AdSpaces>().firstOrNull()?.adSpaces?.toList()
                ?: emptyList()

            impressionDao.queryImpressionMetric(
                "AVG(duration)",
                adUnitId,
                timeRange?.from,
                timeRange?.to,
                adTypes,
                adTypes.size,
                adSpaces,
                adSpaces.size,
            ).toLong()
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error getting average ad viewing time: ${e.message}" }
            0L
        }
    }

    /**
     * COUNT(*) is read as a Double and then narrowed with toInt. A failure returns 0, the same as
     * a count over no rows.
     */
    override suspend fun getImpressionsCount(customFilters: Set<ImpressionFilter>): Int {
        return try {
            val adUnitId = customFilters.filterIsInstance<AdUnitIdFilter>().firstOrNull()?.adUnitId
            val timeRange = customFilters.filterIsInstance<TimeRangeFilter>().firstOrNull()
            val adTypes = customFilters.filterIsInstance<AdTypes>().firstOrNull()?.adTypes?.map { it.value }
                ?: emptyList()
            val adSpaces = customFilters.filterIsInstance<AdSpaces>().firstOrNull()?.adSpaces?.toList()
                ?: emptyList()

            impressionDao.queryImpressionMetric(
                "COUNT(*)",
                adUnitId,
                timeRange?.from,
                timeRange?.to,
                adTypes,
                adTypes.size,
                adSpaces,
                adSpaces.size,
            ).toInt()
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error getting impressions count: ${e.message}" }
            0
        }
    }

    /**
     * The AVG(ecpm) result is returned unconverted as a Double.
     */
    override suspend fun getAverageEcpm(customFilters: Set<ImpressionFilter>): Double {
        return try {
            val adUnitId = customFilters.filterIsInstance<AdUnitIdFilter>().firstOrNull()?.adUnitId
            val timeRange = customFilters.filterIsInstance<TimeRangeFilter>().firstOrNull()
            val adTypes = customFilters.filterIsInstance<AdTypes>().firstOrNull()?.adTypes?.map { it.value }
                ?: emptyList()
            val adSpaces = customFilters.filterIsInstance<AdSpaces>().firstOrNull()?.adSpaces?.toList()
                ?: emptyList()

            impressionDao.queryImpressionMetric(
                "AVG(ecpm)",
                adUnitId,
                timeRange?.from,
                timeRange?.to,
                adTypes,
                adTypes.size,
                adSpaces,
                adSpaces.size,
            )
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error getting average eCPM: ${e.message}" }
            0.0
        }
    }

    /**
     * Removes rows older than the given timestamp. The debug log runs only if the delete call does
     * not throw.
     */
    suspend fun deleteImpressionsOlderThan(timestamp: Long) {
        try {
            impressionDao.deleteImpressionsOlderThan(timestamp)
            XMediatorLogger.debug(Category.impressions) { "Deleted impressions older than $timestamp" }
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error deleting old impressions: ${e.message}" }
        }
    }

    /**
     * Counts rows by the ad type's value with no other filters applied. It returns 0 on error.
     */
    suspend fun countImpressionsByType(adType: AdType): Int {
        return try {
            impressionDao.countByType(adType.value)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error counting ${adType.value} impressions: ${e.message}" }
            0
        }
    }

    /**
     * The debug message reports the requested count, not the number of rows the DAO actually
     * removed.
     */
    suspend fun deleteOldestImpressions(adType: AdType, count: Int) {
        try {
            impressionDao.deleteOldestImpressions(adType.value, count)
            XMediatorLogger.debug(Category.impressions) { "Deleted $count oldest ${adType.value} impressions" }
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { "Error deleting oldest ${adType.value} impressions: ${e.message}" }
        }
    }

    /**
     * Maps the domain Impression onto an ImpressionEntity field by field, with the ad type stored
     * as its value.
     */
    suspend fun insertImpression(impression: Impression) {
        try {
            impressionDao.insertImpression(
                impression.run {
                    // durationLetGo always starts as null on insert, because this mapping never
                    // sets it from the impression.
                    ImpressionEntity(
                        id = id,
                        adUnitId = adUnitId,
                        networkName = networkName,
                        placement = placement,
                        adType = adType.value,
                        ecpm = ecpm,
                        timestamp = timestamp,
                        durationLetGo = null,
                    )
                },
            )
        } catch (e: Exception) {
            // The warning embeds the impression's string form along with the exception message.
            XMediatorLogger.warning(Category.impressions) { "Error adding impression: $impression. Cause: ${e.message}" }
        }
    }
}

/*
 * Wraps a StorageDao and forwards each method to the same method on the delegate with unchanged
 * arguments, running each call inside safeCall. Methods returning Long pass 0 as safeCall's first
 * argument, list methods pass emptyList() and nullable Long methods pass null. deleteByIdAndTime,
 * queryByIdAndTime and insert pass no argument, so they take safeCall's default. The decorator
 * keeps no state of its own, so calls must follow whatever order the delegate needs.
 */
package com.weldedor.android.xmediator.core.internal

internal class LoggingCacheDecorator(
    private val delegate: StorageDao
): StorageDao {
    /**
     * The result is a non-null Long, so the value given to safeCall is 0 rather than null.
     */
    override suspend fun queryByTimeAndName(lastRequestSameNameDate: Long, lastRequestWaterfallGroupId: String): Long =
        safeCall(0) {
            delegate.queryByTimeAndName(lastRequestSameNameDate, lastRequestWaterfallGroupId)
        }

    override suspend fun deleteByNameAndTime(
        lastRequestWaterfallGroupId: String,
        date: Long,
        tries: Int
    ): List<WaterfallResultEntity> =
        safeCall(emptyList()) {
            delegate.deleteByNameAndTime(lastRequestWaterfallGroupId, date, tries)
        }

    /**
     * No value is passed to safeCall here, so the result type is inferred from safeCall and the
     * delegate call.
     */
    override suspend fun deleteByIdAndTime(id: Int, date: Long) =
        safeCall {
            delegate.deleteByIdAndTime(id, date)
        }

    override suspend fun queryByIdAndTime(id: Int, lastRequestSameNameDate: Long) =
        safeCall {
            delegate.queryByIdAndTime(id, lastRequestSameNameDate)
        }

    override suspend fun updateWithLimit(
        lastRequestWaterfallGroupId: String,
        date: Long,
        tries: Int
    ): List<WaterfallResultEntity> =
        safeCall(emptyList()) {
            delegate.updateWithLimit(lastRequestWaterfallGroupId, date, tries)
        }

    override suspend fun queryByNameAndTime(
        lastRequestWaterfallGroupId: String,
        lastRequestSameNameDate: Long
    ): List<WaterfallResultEntity> =
        safeCall(emptyList()) {
            delegate.queryByNameAndTime(lastRequestWaterfallGroupId, lastRequestSameNameDate)
        }

    override suspend fun updateCount(
        lastRequestWaterfallGroupId: String,
        num: Int
    ): List<WaterfallResultEntity> =
        safeCall(emptyList()) {
            delegate.updateCount(lastRequestWaterfallGroupId, num)
        }

    override suspend fun findByName(lastRequestWaterfallGroupId: String): Long? =
        safeCall(null) {
            delegate.findByName(lastRequestWaterfallGroupId)
        }

    override suspend fun clearAll(): Long? =
        safeCall(null) {
            delegate.clearAll()
        }

    override suspend fun insert(waterfallResults: WaterfallResultEntity) =
        safeCall {
            delegate.insert(waterfallResults)
        }
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport
import kotlinx.coroutines.CoroutineScope

/**
 * Generates a report for a specific date range.
 *
 * @param startDate Start timestamp of the date range
 * @param endDate End timestamp of the date range
 */
internal class DateRangeReportCoroutine(
    /**
     * Owner whose data source is queried.
     */
    private val owner: ReportGenerator,
    /**
     * Start timestamp of the date range.
     */
    private val startDate: Long,
    /**
     * End timestamp of the date range.
     */
    private val endDate: Long,
) : suspend CoroutineScope.() -> SessionStatsReport {
    /**
     * Start and end are passed unchanged to the owner's adDataSource on every invocation, so each
     * call runs a fresh query and any exception reaches the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): SessionStatsReport = owner.adDataSource.queryRange(startDate, endDate)
}

/*
 * Suspending function object that asks the owner's reader for a report between its stored start
 * and end times, ignoring the scope.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

internal class DateRangeReportLambda(
    private val owner: StatsReportUseCase,
    private val startTime: Long,
    private val endTime: Long,
) : suspend (CoroutineScope) -> SessionStatsReport? {
    override suspend fun invoke(scope: CoroutineScope) = owner.reader.getReportForDateRange(startTime, endTime)
}

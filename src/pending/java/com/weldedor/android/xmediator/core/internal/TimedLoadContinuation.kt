/*
 * When run, asks the source's provider to load data between the stored start and end times.
 */
package com.weldedor.android.xmediator.core.internal

class TimedLoadContinuation(
    private val source: StatsReportUseCase,
    private val startTime: Long,
    private val endTime: Long
) {
    
    suspend fun run() = source.provider.load(startTime = startTime, endTime = endTime)
}

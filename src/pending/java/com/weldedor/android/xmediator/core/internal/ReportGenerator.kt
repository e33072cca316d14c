/*
 * Builds a TrackSelector2 from two parts: unit data for each configured time interval and, when
 * enabled, last-ad data for recent sessions. produce keeps the result in a field that producer
 * exposes, and later calls return early once that field is set. Each builder reads the report
 * configuration from reportClient again.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.coroutineScope

/**
 * Generates the reports once and keeps the result.
 */
internal class ReportGenerator(
    private val settings: RetryPolicy,
    private val adDataSource: DataSource,
    private val reportClient: ReportConfigurationReader,
    private val clock: CoroutineDispatchers,
    private val timeProvider: Clock,
    private val timeSource: SessionManager,
    private val reportRepository: SessionStatsTracker,
) : AnalyticsHost {

    /**
     * Null until both builders succeed; if either throws, it stays null and a later produce call
     * tries again.
     */
    private var result: TrackSelector2? = null

    override val producer: TrackSelector2?
        get() = result

    override suspend fun produce() {
        XMediatorLogger.info(TAG) { "Generating reports..." }

        if (result != null) {
            XMediatorLogger.debug(TAG) { "Reports already generated" }
            return
        }

        val impressions = loadReportRows()
        val lastImpressions = fetchReportData()
        result = TrackSelector2(impressions, lastImpressions)
        XMediatorLogger.debug(TAG) { "Generated reports: $result" }
    }

    private suspend fun loadReportRows(): Map<Int, UnitData> {
        val now = timeProvider.currentTimeMillis()
        val config = reportClient.readConfiguration()

        val result = mutableMapOf<Int, UnitData>()

        // Each window ends at now. For example, interval 60 with now 1,000,000 gives a startTime
        // of 940,000. All windows write into one map, and session info is read again for each
        // interval.
        config.intervals.forEach { interval ->
            val session = timeSource.getSessionInfo()

            // coroutineScope suspends until every coroutine started inside it finishes, so one
            // interval's work ends before the next interval begins.
            coroutineScope {
                fillReport(
                    report = result,
                    interval = interval,
                    // interval is in seconds
                    startTime = now - interval * 1000L,
                    sessionDuration = session.duration,
                )
            }
        }
        return result
    }

    private suspend fun fetchReportData(): LinkedHashMap<Long, List<LastAdData>>? {
        val configuration = reportClient.readConfiguration()
        // A missing or non-positive occurrences value turns this report off and gives null, not an
        // empty map.
        val occurrences = configuration.occurrences ?: return null
        if (occurrences <= 0) return null

        val sessionIds = reportRepository.getLastSessionIds(timeSource.currentSession.id, occurrences) ?: return null
        // LinkedHashMap keeps its keys in the order they are first inserted.
        val lastImpressions = LinkedHashMap<Long, List<LastAdData>>()
        // A single scope covers all session ids, so their work may overlap, and the function
        // returns only after all of it completes.
        coroutineScope {
            sessionIds.forEach {
                fillReport(
                    report = lastImpressions,
                    sessionId = it,
                    sessionDuration = 0L,
                    startTime = 0L,
                )
            }
        }
        return lastImpressions
    }
}

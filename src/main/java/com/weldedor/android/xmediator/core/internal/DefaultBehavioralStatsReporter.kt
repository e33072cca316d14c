package com.weldedor.android.xmediator.core.internal

/**
 * [BehavioralStatsReporter] while the behavioral stats report is on: batches carry the stats held
 * in the session stats cache.
 */
internal class DefaultBehavioralStatsReporter(
    private val sessionStatsTracker: SessionStatsTracker,
    private val purchasesTracker: PurchasesTracker,
    private val sessionStatsCache: SessionStatsCache,
    private val dispatchers: CoroutineDispatchers,
    private val clock: Clock,
    private val sessionManager: SessionManager,
    private val sessionStatsLocalDataSource: SessionStatsRepository,
) : BehavioralStatsReporter {
    override fun currentSession(): List<PurchaseStats>? = sessionStatsCache.stats
}

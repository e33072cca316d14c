package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * [SessionStatsTracker] while session stats are on: its work runs in order on its own scope.
 */
internal class DefaultSessionStatsTracker(
    private val scope: CoroutineScope,
    private val taskQueue: SerialTaskQueue,
    private val taskRunner: ScopedTaskRunner,
    private val sessionManager: SessionManager,
    private val sessionStatsLocalDataSource: SessionStatsRepository,
    private val sessionStatsCache: SessionStatsCache,
    private val dispatchers: CoroutineDispatchers,
) : SessionStatsTracker

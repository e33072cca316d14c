package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one preload session per ad context, made by the scheduler's session factory.
 */
internal class PreloadManager(
    internal val dispatchers: CoroutineDispatchers,
    internal val userSegmentation: UserSegmentation,
    internal val preloadScheduler: PreloadScheduler,
    internal val adLifecycleListener: AdLifecycleListener,
    internal val showAttemptsRegistry: ShowAttemptsRegistry,
    internal val metrics: AdRepositoryMetrics,
) {
    private val sessions = ConcurrentHashMap<AdContext, PreloadSession>()

    fun sessionFor(context: AdContext): PreloadSession =
        sessions.getOrPut(context) { preloadScheduler.sessionFactory.create(context) }
}

package com.weldedor.android.xmediator.core.internal

/**
 * Schedules preloads for the user's segment through the preload session factory.
 */
internal class PreloadScheduler(internal val dispatchers: CoroutineDispatchers, internal val userSegmentation: UserSegmentation, internal val sessionFactory: PreloadSessionFactory, internal val connectionInfoProvider: ConnectionInfoProvider, internal val metrics: AdRepositoryMetrics)

package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one preload session per ad context, made by the ad repository's load session factory.
 * It stands where AdUnitRegistry (the same arguments, resolve(adFormat) giving the format's ad
 * repository) goes once that comes into the build.
 */
internal class PreloadManager(
    internal val dispatchers: CoroutineDispatchers,
    internal val adapterFactory: AdapterFactory,
    internal val adRepositoryFactory: AdRepositoryFactory,
    internal val adProvider: AdProvider,
    internal val showAttemptsRegistry: ShowAttemptsRegistry,
    internal val metrics: AdRepositoryMetrics,
) {
    private val sessions = ConcurrentHashMap<AdContext, PreloadSession>()

    fun sessionFor(context: AdContext): PreloadSession =
        sessions.getOrPut(context) { (adRepositoryFactory.settings as PreloadSessionFactory).create(context) }
}

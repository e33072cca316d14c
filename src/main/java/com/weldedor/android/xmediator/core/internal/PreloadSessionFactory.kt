package com.weldedor.android.xmediator.core.internal

import android.app.Application

/**
 * Makes preload sessions over the preload waterfall executor and the ad instance cache.
 */
internal class PreloadSessionFactory(
    internal val application: Application,
    internal val waterfallExecutor: PreloadWaterfallExecutor,
    internal val instanceCache: AdInstanceCache,
    internal val dispatchers: CoroutineDispatchers,
) {
    /** A new session for the ad context, on this factory's executor and cache. */
    fun create(context: AdContext): PreloadSession =
        PreloadSession(application, waterfallExecutor, context, instanceCache, dispatchers)
}

/**
 * The preload session of one ad context: what PreloadManager.sessionFor hands to PreloadedAdLoader.
 */
internal class PreloadSession(
    internal val application: Application,
    internal val waterfallExecutor: PreloadWaterfallExecutor,
    internal val context: AdContext,
    internal val instanceCache: AdInstanceCache,
    internal val dispatchers: CoroutineDispatchers,
)

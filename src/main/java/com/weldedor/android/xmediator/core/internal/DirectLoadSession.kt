package com.weldedor.android.xmediator.core.internal

import android.app.Application

/**
 * One controller's on-demand load session over the shared executor and instance cache.
 */
internal class DirectLoadSession(
    private val application: Application,
    private val waterfallExecutor: DirectWaterfallExecutor,
    private val context: AdContext,
    private val instanceCache: AdInstanceCache,
    private val dispatchers: CoroutineDispatchers,
)

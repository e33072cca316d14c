package com.weldedor.android.xmediator.core.internal

import android.app.Application

/**
 * What each on-demand load session is assembled from: the application, the executor, the instance
 * cache and the dispatchers.
 */
internal class DirectLoadSessionFactory(
    val application: Application,
    val waterfallExecutor: DirectWaterfallExecutor,
    val instanceCache: AdInstanceCache,
    val dispatchers: CoroutineDispatchers,
)

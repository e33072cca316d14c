package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.domain.core.Either

/**
 * One controller's on-demand load session over the shared executor and instance cache: each load
 * runs the placement's waterfall for the session's ad context.
 */
internal class DirectLoadSession(
    private val application: Application,
    private val waterfallExecutor: DirectWaterfallExecutor,
    private val context: AdContext,
    private val instanceCache: AdInstanceCache,
    private val dispatchers: CoroutineDispatchers,
) : AdapterCallback {
    override suspend fun load(adLoadData: AdLoadData): Either<Any, BannerResultCallback> =
        waterfallExecutor.execute(context, adLoadData)

    /**
     * Nothing is kept for the instance the controller used up.
     */
    override fun reportError(string: String) = Unit
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either

/**
 * Loads a fullscreen ad from its placement's preload session.
 */
internal class PreloadedAdLoader(
    internal val session: PreloadSession,
    internal val context: AdContext,
    internal val dispatchers: CoroutineDispatchers,
) : AdapterCallback {
    override suspend fun load(adLoadData: AdLoadData): Either<Any, BannerResultCallback> = session.load(adLoadData)

    override fun reportError(string: String) = session.reportError(string)
}

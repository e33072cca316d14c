package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Loads a controller's ads on demand through its [DirectLoadSession], logging each manual load (as
 * AdLoadHandler does for its loader).
 */
internal class DirectAdLoader(
    private val session: DirectLoadSession,
    private val context: AdContext,
) : AdapterCallback {
    override suspend fun load(adLoadData: AdLoadData): Either<Any, BannerResultCallback> {
        XMediatorLogger.info(Category.waterfall) { "${context.adType.longName} ad manual load - ${adLoadData.placement}" }
        return session.load(adLoadData)
    }

    override fun reportError(string: String) = session.reportError(string)
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either

/**
 * The ad repository of one ad format: started with its settings, told when a placement's ad
 * closed, asked for an ad.
 */
internal interface SegmentationRequestHandler {
    suspend fun handleConfig(config: EventSource)

    suspend fun handleKey(key: String)

    suspend fun handleLog(log: AdLoadData): Either<Any, BannerResultCallback>
}

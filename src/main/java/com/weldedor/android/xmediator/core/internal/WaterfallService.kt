package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either

/**
 * Runs waterfall requests (see DefaultWaterfallService; AdSelector was its other name): the
 * placement's waterfall for a request, and the waterfall of a postbid phase, or why there is none.
 */
internal interface WaterfallService {
    suspend fun find(request: LoadAdRequest): Either<HttpError, Waterfall3>

    suspend fun findNext(request: AdRequest2): Either<HttpError, Waterfall3>
}

/*
 * Turns a banner load result into a fill status recorded for the ad space key and reports success
 * or failure to the filler service. It then starts the service's next fill cycle, whatever the
 * outcome.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either

internal suspend fun fillResult(
    result: Either<Any, BannerResultCallback>,
    fillHandler: AdRepositoryFillerServiceDefault,
    adSpaceKey: String,
) {
    when (result) {
        is Either.Success -> {
            fillHandler.fillerTracker.record(adSpaceKey, FillStatus.FILLED)
            fillHandler.onLoadSuccess(adSpaceKey)
        }
        is Either.Error -> {
            // Only a NoFillFailure counts as NO_FILL; any other error is recorded as FAILURE.
            val status =
                if (result.error is NoFillFailure) {
                    FillStatus.NO_FILL
                } else {
                    FillStatus.FAILURE
                }
            fillHandler.fillerTracker.record(adSpaceKey, status)
            fillHandler.onLoadFailure(adSpaceKey, result.error)
        }
    }
    AdRepositoryFillerServiceDefault.runFillCycle(fillHandler)
}

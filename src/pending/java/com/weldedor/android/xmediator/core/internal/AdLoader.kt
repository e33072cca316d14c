/*
 * Loads one ad for a request id and wraps it in an AdResult. It stamps a start time on timing and
 * then calls requestLoader. Errors pass through unchanged. On success it builds a controller from
 * the instance data and sets that controller's retryCount, load start time and load duration
 * before returning.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.EitherKt
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger

internal class AdLoader(
    private val adTypeLogger: AdTypeLogger,
    private val resultFactory: AdControllerFactory,
    private val requestLoader: AdapterCallback,
) {

    // region Misc
    private val timing = CarrierInfoProvider()

    // endregion
    suspend operator fun invoke(requestId: String): Either<AdResultError, AdResult> {
        // Set before the load starts, so the timing() call after it reads this request's start
        // time.
        timing.startTime = timing.clock.now()
        return when (val result = requestLoader(
                adLoadData = AdLoadData(
                    requestId = requestId,
                    customProperties = CustomProperties(),
                ),
            )
        ) {
            is Either.Error -> EitherKt.error(result.error)
            is Either.Success -> {
                // No memory warning subscription is attached to this controller.
                val adResultSuccess = resultFactory(adInstanceData = result.value, memoryWarningSubscription = null)
                adResultSuccess.retryCount = timing()
                adResultSuccess.loadStartTime = adResultSuccess.clock.now()
                adResultSuccess.loadDuration.start()
                EitherKt.success(
                    AdResult(
                        adTypeLogger = adTypeLogger,
                        data = result.value,
                        controller = adResultSuccess,
                    ),
                )
            }
        }
    }
}

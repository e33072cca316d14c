/*
 * Packages one waterfall request as a suspending function that asks the loader's delegate for the
 * next waterfall.
 */
package com.weldedor.android.xmediator.core.internal

class ConfigLoadContinuation(private val loader: CircuitBreaker, private val request: WaterfallResultRequestDTO) :
    suspend () -> WaterfallResponseDTO? {
    override suspend operator fun invoke(): WaterfallResponseDTO? {
        return loader.delegate.fetchNextWaterfall(
            request,
            request.placementId,
            request.type
        )
    }
}

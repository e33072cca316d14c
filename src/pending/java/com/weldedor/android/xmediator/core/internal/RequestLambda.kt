/*
 * Wraps one waterfall request with its ad config and placement, so invoking the object runs the
 * tracker logger's loadWaterfall for them and suspends until it returns.
 */
package com.weldedor.android.xmediator.core.internal

internal class RequestLambda(
    private val tracker: ViewerEventTracker,
    internal val request: WaterfallRequest,
    private val config: AdConfig,
    private val placement: String,
) {

    // The remaining loadWaterfall parameters keep their default values.
    suspend operator fun invoke() = tracker.logger.loadWaterfall(
        request = request,
        adConfig = config,
        placement = placement,
    )
}

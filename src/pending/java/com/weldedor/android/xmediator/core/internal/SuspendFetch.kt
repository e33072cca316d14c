/*
 * Lets a ViewerEventTracker fetch a waterfall by delegating to its logger's fetchWaterfall.
 */
package com.weldedor.android.xmediator.core.internal

internal suspend fun ViewerEventTracker.suspendFetch(
    request: WaterfallRequest,
    metric: RequestMetric,
    placement: String,
): APIResponse = logger.fetchWaterfall(request, metric, placement = placement)

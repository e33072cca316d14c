/*
 * Passes the request's id and type, together with the ad type, timeout and placement name, to the
 * owner's segmentationStore.track and does nothing else.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal class LoadAdAction(
    private val owner: AdPlacementProvider,
    private val request: AdPlacement,
    private val adType: AdType,
    private val timeout: Float,
    private val placement: String,
) {
    suspend operator fun invoke() {
        owner.segmentationStore.track(request.id, request.type, adType, timeout, placement)
    }
}

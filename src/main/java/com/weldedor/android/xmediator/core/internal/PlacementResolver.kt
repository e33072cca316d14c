package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Decides whether an ad of the given type is capped in the given ad space.
 */
interface PlacementResolver {
    fun resolve(adType: AdType, placement: String?): Decision
}

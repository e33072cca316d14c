package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * A loaded ad that expired because ad quality blocked it, as its expiration event carries it: the
 * placement and its ad type, the ad's lifecycle, the instance that had filled and the reason ad
 * quality gave.
 */
internal data class AdExpiration(
    val placementId: String,
    val adType: AdType,
    val lifecycleId: String,
    val instanceId: String?,
    val reason: String?,
) : AdOpportunityBase()

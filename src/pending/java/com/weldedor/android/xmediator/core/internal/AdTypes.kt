/*
 * Filter that holds the set of ad types it applies to.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal data class AdTypes(
    val adTypes: Set<AdType>
) : AdFilter()

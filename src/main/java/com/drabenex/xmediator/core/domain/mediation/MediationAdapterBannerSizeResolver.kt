package com.drabenex.xmediator.core.domain.mediation

import android.content.Context

/**
 * A network adapter that tells the height of its adaptive banner for a width, at most maxHeight.
 */
interface MediationAdapterBannerSizeResolver {
    fun calculateAdaptiveHeight(context: Context, width: Int, maxHeight: Int?): Int?
}

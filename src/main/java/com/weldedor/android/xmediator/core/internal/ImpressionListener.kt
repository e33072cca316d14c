package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ImpressionData

/**
 * Hears the impression an impression notifier records for a shown ad. Written from its callers
 * (BannerAd, BannerImpressionNotifier).
 */
internal interface ImpressionListener {
    fun notifyImpression(data: ImpressionData)
}

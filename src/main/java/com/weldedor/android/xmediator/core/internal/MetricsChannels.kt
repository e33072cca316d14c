package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/**
 * The log channel of each ad format's metrics lines: the format's code as the ad cache type, logged
 * under the ad repository's category.
 */
internal object MetricsChannels {
    val BANNER_PHONE = channel(AdFormat.banPhone)
    val BANNER_TABLET = channel(AdFormat.banTablet)
    val BANNER_MEDIUM_RECTANGLE = channel(AdFormat.banMrec)
    val BANNER_ADAPTIVE = channel(AdFormat.banAdaptive)
    val INTERSTITIAL = channel(AdFormat.itt)
    val REWARDED = channel(AdFormat.rewarded)
    val APP_OPEN = channel(AdFormat.apo)
    val NATIVE_COMPACT = channel(AdFormat.nativeCompact)
    val NATIVE_STANDARD = channel(AdFormat.nativeStandard)

    private fun channel(adFormat: AdFormat) = AdUnitKey(adFormat.toString(), Category.adRepoTag)
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The context of one ad controller: its ad configuration, the ad type it loads, for a banner the
 * size it asked for, and the events handler its loads are reported to (none for the ad
 * repository's loads, which report to one of their own).
 */
internal class AdContext(
    val configuration: AdConfiguration,
    val adType: AdType,
    val bannerSize: BannerSize? = null,
    val eventsHandler: ViewerEventTracker? = null,
)

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.AdTypeLogger

/**
 * What a banner's impression trackers are made with (BannerAd's defaults).
 */
internal interface ImpressionTrackerFactory

internal class DefaultImpressionTrackerFactory : ImpressionTrackerFactory

/**
 * What a banner's impression notifiers are made with: the banner's logger and the viewability
 * configuration service.
 */
internal interface ImpressionNotifierFactory

internal class DefaultImpressionNotifierFactory(
    val logger: AdTypeLogger,
    val viewabilityConfigurationService: ViewabilityConfigService,
) : ImpressionNotifierFactory

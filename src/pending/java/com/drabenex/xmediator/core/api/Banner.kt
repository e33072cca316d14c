package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdPlacement
import com.weldedor.android.xmediator.core.internal.ViewabilityConfigService
import com.weldedor.android.xmediator.core.internal.ViewabilityConfiguration

/**
 * The log message is built by this function, called only inside the lazy debug lambda.
 */
private fun describeViewabilityConfiguration(configuration: ViewabilityConfiguration) =
    "ViewabilityConfiguration from service $configuration"

/**
 * Returns a boolean indicating whether the impression callback should be used for the ad placement
 * or not. This value is based on the resolved [ViewabilityConfiguration]
 */
internal fun AdPlacement.useImpressionCallback(viewabilityConfigurationService: ViewabilityConfigService) =
    (activeResponse?.let { activeResponse ->
        viewabilityConfigurationService.resolveViewabilityConfig(
            adType,
            activeResponse.network,
            activeResponse.networkAdapterVersion,
            activeResponse.responsePayload,
        )
    } ?: viewabilityConfigurationService.getDefaultConfig(adType)).apply {
        // Without an active response, the default config for the ad type is used. The chosen
        // config is logged before its useImpressionCallback flag is read.
        XMediatorLogger.debug(Category.banner) { describeViewabilityConfiguration(this) }
    }.useImpressionCallback

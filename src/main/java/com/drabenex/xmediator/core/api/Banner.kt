package com.drabenex.xmediator.core.api

import android.content.Context
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.listeners.LoadListener
import com.drabenex.xmediator.core.api.listeners.ShowListener
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdPlacement
import com.weldedor.android.xmediator.core.internal.AdaptiveBannerSizeProvider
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
internal fun AdPlacement.useImpressionCallback(viewabilityConfigurationService: ViewabilityConfigService): Boolean =
    (currentInstance()?.let { instance ->
        viewabilityConfigurationService.resolveViewabilityConfig(
            adType,
            instance.config.mediationKey,
            instance.resolvedSubNetworkName(),
            instance.networkName(),
        )
    } ?: viewabilityConfigurationService.getDefaultConfig(adType)).apply {
        // Without a filled instance, the default config for the ad type is used. The chosen
        // config is logged before its useImpressionCallback flag is read.
        XMediatorLogger.debug(Category.banner) { describeViewabilityConfiguration(this) }
    }.useImpressionCallback

/**
 * A banner ad of one placement, in one [Size].
 */
class Banner internal constructor(
    val placementId: String,
    val size: Size,
) {

    /**
     * Banner sizes in dp. The fixed sizes are shared objects; an adaptive size carries the width
     * it was made for, its height and the maximum width asked for (null for none).
     */
    sealed class Size(val width: Int, val height: Int) {
        object Phone : Size(320, 50)
        object Tablet : Size(728, 90)
        object Mrec : Size(300, 250)

        class Adaptive(width: Int, height: Int, val maxWidth: Int?) : Size(width, height) {
            companion object {
                /**
                 * The adaptive size for this device's screen, no wider than [maxWidth] dp when
                 * one is given.
                 */
                fun create(context: Context, maxWidth: Int?): Size =
                    AdaptiveBannerSizeProvider(context).sizeFor(maxWidth)
            }
        }
    }

    /**
     * Hears the loads and shows of a banner, and the impressions its network reports.
     */
    interface Listener : LoadListener, ShowListener {
        fun onNetworkImpression(networkImpressionData: LoadResult)
    }
}

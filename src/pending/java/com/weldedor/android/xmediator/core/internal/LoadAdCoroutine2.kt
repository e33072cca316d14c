/*
 * Resolves one ad request for a PlacementLoader. It picks a tracker that matches the ad space
 * kind, wraps it in a BatchProcessor, creates analytics, asks the cache for a waterfall, and
 * returns the result of running it. One correlation id created per call ties the tracker,
 * analytics and waterfall together. adLoadData is used only in the debug log.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.AdSpaceUtils.toAdType
import java.util.UUID
import kotlinx.coroutines.coroutineScope

private class LoadAdCoroutine2(
    private val loader: PlacementLoader,
    private val requestId: String,
    private val customProperties: CustomProperties,
    private val adLoadData: AdLoadData,
) {
    suspend operator fun invoke(): Any? {
        AdProviderLog.logDebug(loader.analytics.toString()) { "to resolve $adLoadData" }
        val correlationId = UUID.randomUUID().toString()
        val sharedAdEvents = loader.logger.forRequest(requestId)
        val application = loader.application
        // This when is an expression with no else, so every ad space kind that loader.analytics
        // can hold must have a branch here.
        val tracker =
            when (val adSpace = loader.analytics) {
                is BannerAdSpace ->
                    RequestComponentFactory.createTracker(
                        requestId,
                        BannerFormat(bannerSize(adSpace.size, application)),
                        BannerMapper(),
                        application,
                        correlationId,
                    )

                is FullScreenAdSpace -> {
                    // APP_OPEN and INTERSTITIAL are matched by name and every other AdType falls
                    // through to rewarded. REWARDED therefore yields RewardedFormat and
                    // RewardedMapper, so the two whens below must change together.
                    val adType = adSpace.toAdType()
                    val format: AdFormat =
                        when (adType) {
                            AdType.APP_OPEN -> AppOpenFormat()
                            AdType.INTERSTITIAL -> InterstitialFormat()
                            else -> RewardedFormat()
                        }
                    val mapper: AdMapper =
                        when (adType) {
                            AdType.APP_OPEN -> AppOpenMapper()
                            AdType.INTERSTITIAL -> InterstitialMapper()
                            else -> RewardedMapper()
                        }
                    RequestComponentFactory.createTracker(requestId, format, mapper, application, correlationId)
                }

                is NativeAdSpace ->
                    RequestComponentFactory.createTracker(
                        requestId,
                        NativeFormat(),
                        NativeMapper(),
                        application,
                        correlationId,
                    )
            }
        val processor =
            coroutineScope {
                // coroutineScope returns only after its block and any children it starts have
                // finished, and then it yields the processor.
                BatchProcessor(tracker)
            }
        val analytics =
            RequestComponentFactory.createAnalytics(
                requestId,
                loader.analytics.toAdType(),
                correlationId,
            )
        val rc =
            loader.cache.waterfall(
                requestId,
                correlationId,
                analytics,
                (loader.analytics as? BannerAdSpace)?.let {
                    // Non-banner spaces pass null here. Banner spaces compute the size a second
                    // time, separately from the tracker's call.
                    bannerSize(it.size, application)
                },
                loader.analytics,
            )
        // Returns whatever the waterfall call returns, typed only as Any?.
        return rc(sharedAdEvents, processor, customProperties)
    }

    /**
     * Fixed sizes map to Banner.Size constants, while adaptive sizes are created on each call from
     * the application and the requested maxWidth.
     */
    private fun bannerSize(size: BannerSize, application: Application): Banner.Size =
        when (size) {
            BannerSize.PHONE -> Banner.Size.Phone
            BannerSize.TABLET -> Banner.Size.Tablet
            BannerSize.MREC -> Banner.Size.Mrec
            is AdaptiveSize -> Banner.Size.Adaptive.create(application, size.maxWidth)
        }

}

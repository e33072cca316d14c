package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Builds the waterfall requests of one placement: the sections the init request shares, collected
 * anew for each request by [sharedSections], with the placement, its ad type and banner size.
 */
internal class LoadAdRequestFactory(
    private val placementId: String,
    private val adType: AdType,
    private val bannerSize: BannerSize?,
    private val sharedSections: ConsentStateBuilder,
) {
    /**
     * The lifecycle of the placement's request, which its postbid phase continues.
     */
    private lateinit var lifecycle: AdLifecycle

    suspend fun buildAdForPlacement(
        adOptions: AdLifecycle,
        instance: PlacementInfo,
        customProperties: CustomProperties,
        extras: Map<String, Any?>,
    ): LoadAdRequest = LoadAdRequest(
        placementId = placementId,
        adType = adType,
        lifecycle = adOptions,
        prebidResults = instance,
        stats = extras,
        customProperties = customProperties,
        bannerSize = bannerSize,
        context = sharedSections.collectConsent(),
    ).also { lifecycle = adOptions }

    /**
     * The request of the next phase after [placement]'s run, in the same lifecycle, with the
     * sections collected anew.
     */
    suspend fun buildAd(
        placement: AdPlacement,
        phase: Phase,
        instance: PlacementInfo,
        customProperties: CustomProperties,
        extras: Map<String, Any?>,
    ): AdRequest2 = AdRequest2(
        buildAdForPlacement(lifecycle, instance, customProperties, extras),
        placement,
        phase,
    )
}

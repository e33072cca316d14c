package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * One waterfall request of a placement (AdSelector's AdQuery, WaterfallRepository's
 * WaterfallRequest): its ad type and lifecycle, its bids, the placement's stats, the app's custom
 * properties, the banner size asked for (null for other formats) and the sections the init
 * request shares with it ([context], collected by ConsentStateBuilder).
 */
internal data class LoadAdRequest(
    val placementId: String,
    val adType: AdType,
    val lifecycle: AdLifecycle,
    val prebidResults: PlacementInfo,
    val stats: Map<String, Any?>,
    val customProperties: CustomProperties,
    val bannerSize: BannerSize?,
    val context: InitializationRequest,
) {
    /**
     * The body of the waterfall call: the shared sections as the init request sends them, with
     * the placement's own. Prebids come before bids in the single list sent as prebids; the
     * lifecycle scope is when the lifecycle began.
     */
    fun toDto(userContext: UserContextDto?): WaterfallRequestDTO {
        val shared = context.toDto(userContext)
        return WaterfallRequestDTO(
            sessionId = shared.sessionId,
            app = shared.app,
            sdk = shared.sdk,
            placementId = placementId,
            lifecycleId = lifecycle.lifecycleId,
            type = adType.value,
            test = shared.test,
            verbose = shared.verbose,
            stats = stats,
            prebids = prebidResults.prebids + prebidResults.bids,
            device = shared.device,
            appStatus = shared.appStatus,
            placementSize = bannerSize?.let { PlacementSizeDTO(it.width, it.height) },
            userProperties = shared.userProperties,
            customProperties = customProperties.all,
            consentInformation = shared.consentInformation,
            lifetimeScopeDto = shared.lifeTimeScopeDto,
            lifecycleScopeDto = lifecycleScope(),
            sessionScopeDto = null,
            cachesState = null,
            behavioralStatsReportTimeSeries = shared.behavioralStatsReportTimeSeries,
            lastSessionsReport = shared.lastSessionsReport,
            debugging = shared.debugging,
            userContext = shared.userContext,
        )
    }

    /**
     * The lifecycle scope the waterfall calls send: when the lifecycle began.
     */
    fun lifecycleScope(): LifecycleScopeDto = LifecycleScopeDto(null, null, lifecycle.startTime, null)
}

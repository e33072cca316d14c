package com.weldedor.android.xmediator.core.internal

/**
 * The postbid request of a placement's waterfall (AdSelector's findNext takes it): the request of
 * its next [phase], carrying the main phase's [result] (its waterfall, instances, winner and notify
 * params).
 */
internal data class AdRequest2(
    val request: LoadAdRequest,
    val result: AdPlacement,
    val phase: Phase,
) {
    val placementId: String get() = request.placementId

    /**
     * The body of the next-phase call: the request's sections as the waterfall request sends
     * them, the main phase's instances as waterfall results (no extra instances), and the phase.
     */
    fun toDto(userContext: UserContextDto?): WaterfallResultRequestDTO {
        val shared = request.context.toDto(userContext)
        return WaterfallResultRequestDTO(
            sessionId = shared.sessionId,
            appInfo = shared.app,
            sdkInfo = shared.sdk,
            placementId = request.placementId,
            lifecycleId = request.lifecycle.lifecycleId,
            waterfallId = result.requestId,
            test = shared.test,
            verbose = shared.verbose,
            waterfall = result.instances.map(WaterfallInstanceDto::from),
            winningInstance = result.currentInstance()?.let(WaterfallInstanceDto::from),
            customEventProperties = request.customProperties.all,
            userProperties = shared.userProperties,
            type = request.adType.value,
            device = shared.device,
            stats = request.stats,
            notifyParams = result.extras,
            extraInstances = emptyList(),
            extraInstanceType = WaterfallType.ALREADY_LOADED.name,
            waterfallResultType = WaterfallType.WATERFALL_RESULT.name,
            consentInformation = shared.consentInformation,
            lifecycleScope = request.lifecycleScope(),
            lifetimeScope = shared.lifeTimeScopeDto,
            nextPhase = PhaseDto(phase.name),
            discardedCachedInstances = null,
            sessionScopeDto = null,
            cachesState = null,
            waterfallInfo = null,
            behavioralStatsReportTimeSeries = shared.behavioralStatsReportTimeSeries,
            lastSessionsReport = shared.lastSessionsReport,
            userContext = shared.userContext,
        )
    }
}

/*
 * Turns one ad request into a PhaseRequest and sends it through the waterfall repository's network
 * API. It returns whatever the repository's loadWaterfall makes of the response. The data comes
 * from the ad request, its config, app info and consent, the static SdkInfo values, and client
 * info that the repository produces. The client is initialized before the request is built because
 * its result is the request's last argument.
 */
package com.weldedor.android.xmediator.core.internal

internal class AdRequestSender(
    private val requestExecutor: WaterfallRepository,
    private val adRequest: AdRequest2,
) {
    suspend fun send(): Any? {
        // The ad request's own timer is kept for loadWaterfall, while the config's timer below
        // feeds the timing sent inside the request.
        val loadTimer = adRequest.loadTimer
        val networkApi = requestExecutor.networkApi
        val clientInfo = requestExecutor.initializeClient()
        val config = adRequest.config
        val appInfo = adRequest.appInfo
        val consent = adRequest.consent
        val configTimer = config.loadTimer

        // Arguments are positional, so their order must match PhaseRequest's constructor. A null
        // config extras map is sent as an empty map, while null bid floors stay null. The timing
        // entry leaves its first two fields null. For the third field, a config timer with no
        // duration, startTime 1000 and a clock reading 1750 gives 750; a timer whose duration is
        // set sends that duration instead.
        val request = PhaseRequest(
            adRequest.appId,
            adRequest.performanceSummary.toPerformanceDto(),
            adRequest.performanceSummary.toSummaryDto(),
            adRequest.mediationId,
            adRequest.externalMediationId,
            config.waterfallId,
            adRequest.isTestMode,
            adRequest.isVerbose,
            config.networks.toDto(),
            config.fallbackNetwork?.toDto(),
            adRequest.customProperties.getAll(),
            adRequest.userProperties.toDto(),
            adRequest.format.value,
            AppInfoDto(
                appInfo.os,
                appInfo.model,
                appInfo.manufacturer,
                appInfo.brand,
                appInfo.language,
                appInfo.country,
                appInfo.carrier,
                appInfo.connectionType,
                appInfo.timezone,
                appInfo.userAgent,
                appInfo.screenWidth,
                appInfo.screenHeight,
                appInfo.screenDensity,
                appInfo.appName,
                appInfo.appBundle,
                appInfo.appVersion,
                appInfo.apiLevel,
                appInfo.totalMemory,
                appInfo.batteryLevel,
                appInfo.advertisingId,
                appInfo.appSetId,
                appInfo.sdkVersion,
                appInfo.osVersion,
                appInfo.limitAdTracking,
                appInfo.installerPackage,
                appInfo.deviceType,
                appInfo.isRooted,
                appInfo.webViewVersion
            ),
            adRequest.parameters,
            config.extras ?: emptyMap(),
            SdkInfo.capabilities,
            SdkInfo.version,
            SdkInfo.buildType,
            ConsentDto(
                consent.information.hasUserConsent,
                consent.information.doNotSell,
                consent.strings.gdprApplies,
                consent.strings.tcString,
                consent.strings.usPrivacy,
                consent.information.isChildDirected,
                additionalConsentString = consent.strings.acString,
                gppString = consent.strings.gppString,
                gppSectionId = consent.strings.gppSid
            ),
            LoadTimingDto(
                null,
                null,
                // a fixed duration wins over the time elapsed since start
                configTimer.duration ?: (configTimer.clock.now() - configTimer.startTime),
                configTimer.attempt
            ),
            adRequest.usage.stats.toDto(),
            AdTypeDto(adRequest.adType.value),
            adRequest.bidFloors?.map { BidFloorDto(it.network, it.floor, it.extras) },
            adRequest.history.toDto(),
            adRequest.targeting.toDto(),
            SessionDto(adRequest.session.id),
            adRequest.biddingInfo.toDto(),
            adRequest.biddingInfo?.tokens.toDto(),
            clientInfo
        )

        // Headers and query parameters are computed from the built request itself rather than
        // passed in separately.
        val response = networkApi.load(request, request.headers(), request.queryParameters())
        return requestExecutor.loadWaterfall(loadTimer, response)
    }
}

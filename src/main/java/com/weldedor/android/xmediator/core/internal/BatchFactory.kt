/*
 * Sends one batch to the backend: builds the events endpoint's request from the batch (each event
 * as an EventDTO, the app details, the behavioral stats, the init settings' test and verbose flags,
 * the stored user context) and posts it through EventsApi.
 */
package com.weldedor.android.xmediator.core.internal

import retrofit2.Response

/**
 * When apiResponseHandler is null, or its current() gives null, the request goes out with no user
 * context.
 */
internal class BatchFactory(
    private val eventsApi: EventsApi,
    private val apiResponseHandler: ApiResponseHandler?,
) {

    /**
     * Returns whatever postEvents returns and catches nothing, so a failing call's exception
     * reaches the caller. The test and verbose flags are read from AdConfigDefaults.settings when
     * this runs, not when the batch was filled. lastSessionsReport is always null, and each call
     * sends a fresh SdkInfoDto.
     */
    suspend fun create(batch: EventBatch): Response<BatchResponseDTO>? =
        eventsApi.postEvents(
            BatchRequestDTO(
                events = batch.events.map { it.toDto() },
                app = AppInfoDTO(batch.appDetails.appKey, batch.appDetails.bundleId, batch.appDetails.appVersion),
                sdk = SdkInfoDto(),
                behavioralStatsReportTimeSeries = batch.session,
                lastSessionsReport = null,
                test = AdConfigDefaults.settings.test,
                verbose = AdConfigDefaults.settings.verbose,
                userContext = apiResponseHandler?.current()?.toUserContextDto(),
            )
        )

    /**
     * Sends the event's name as text. The consent fields come from two sources: consentInformation
     * gives consent, do-not-sell and child-directed, and privacySignals gives the GDPR, TC, US
     * privacy, AC and GPP values.
     */
    private fun BatchEvent.toDto() = EventDTO(
        id = id,
        event = event.name,
        timestamp = timestamp,
        sessionId = sessionId,
        userProperties = UserPropertiesMapper.toUserData(userProperties),
        consent = ConsentDto(
            consent.consentInformation.hasUserConsent,
            consent.consentInformation.doNotSell,
            consent.privacySignals.gdprApplies,
            consent.privacySignals.tcString,
            consent.privacySignals.usPrivacyString,
            consent.consentInformation.isChildDirected,
            additionalConsentString = consent.privacySignals.acString,
            gppString = consent.privacySignals.gppString,
            gppSectionId = consent.privacySignals.gppSectionId,
        ),
        device = with(device) {
            // DeviceDTO takes these by position, so the order must match its constructor. Swapping
            // two fields of the same type would still compile and send wrong values.
            DeviceDTO(
                country, ua, deviceType, orientation, make, model, os, osv, osvr, hwv, h, w, ppi, ifa, xifa,
                connectionType, memoryTotal, memoryFree, memoryThreshold, language, webViewPackage, webViewVersion,
                carrier, privateDnsActive, privateDnsServer, dnsServers, vpnActive, installerPackage,
            )
        },
        payload = payload,
    )
}

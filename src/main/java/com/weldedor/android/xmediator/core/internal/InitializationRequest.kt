/*
 * Bundles the session, app, device, consent, stats and debugging inputs for SDK initialization and
 * maps them into the InitializationRequestDTO body. toDto takes the app key, bundle id and version
 * from appDetails, copies Device by position, and splits ConsentData into consent flags and
 * privacy-signal strings. User properties and global stats go through their mappers, and debugging
 * becomes a DebuggingDto only when present. The caller supplies the optional user context at
 * mapping time, not at construction.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.Debugging

/**
 * A data class, so equality and copy cover all eleven constructor values.
 */
internal data class InitializationRequest(
    val sessionId: String,
    val test: Boolean,
    val verbose: Boolean,
    val userProperties: UserProperties,
    val appDetails: ServiceRepository,
    val device: Device,
    val appStatus: AppStatusDto,
    val consent: ConsentData,
    val globalStatsReport: GlobalStatsReport,
    val behavioralStatsReportTimeSeries: List<PurchaseStats>?,
    val debugging: Debugging?,
) {
    /**
     * The body of the init call: lts is the stats snapshot's lifetime report, cmp_result the
     * consent's CMP result. No last sessions' report is built in this build, so lss is not sent.
     */
    fun toDto(userContext: UserContextDto?): InitializationRequestDTO = InitializationRequestDTO(
        sessionId = sessionId,
        app = AppInfoDTO(appDetails.appKey, appDetails.bundleId, appDetails.appVersion),
        sdk = SdkInfoDto(),
        test = test,
        verbose = verbose,
        device = with(device) {
            // Arguments are positional, so they must follow DeviceDTO's parameter order. Carrier
            // is passed after webViewVersion here, unlike its place in Device, so reordering
            // either side would silently swap same-typed strings.
            DeviceDTO(
                country, ua, deviceType, orientation, make, model, os, osv, osvr, hwv, h, w, ppi, ifa, xifa,
                connectionType, memoryTotal, memoryFree, memoryThreshold, language, webViewPackage, webViewVersion,
                carrier, privateDnsActive, privateDnsServer, dnsServers, vpnActive, installerPackage,
            )
        },
        appStatus = appStatus,
        userProperties = UserPropertiesMapper.toUserData(userProperties),
        consentInformation = ConsentDto(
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
        lifeTimeScopeDto = TimeoutConfigMapper.toConfig(globalStatsReport.value),
        cmpAutomationResult = consent.cmpAutomationResult,
        behavioralStatsReportTimeSeries = behavioralStatsReportTimeSeries,
        lastSessionsReport = null,
        debugging = debugging?.let { DebuggingDto(it.targetedABs.map { ab -> TargetedAb(ab.id, ab.group) }, it.excludeEps) },
        userContext = userContext,
    )
}

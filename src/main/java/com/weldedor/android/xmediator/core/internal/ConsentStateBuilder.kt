/*
 * Builds the initialization request by collecting each of its parts from the injected sources in a
 * fixed sequence within one suspending call. Before the request is built, every privacy signal
 * that is set in the fetched consent data is logged: an info line saying it is present, and a
 * debug line with its contents. A signal that is null, or a gdprApplies equal to -1, is not
 * logged. The consentEnabled flag becomes the request's test field and debugEnabled becomes its
 * verbose field.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService

/**
 * Holds only its constructor values, so each collectConsent call reads fresh data from its
 * sources.
 */
internal class ConsentStateBuilder(
    private val consentEnabled: Boolean,
    private val debugEnabled: Boolean,
    private val settings: ServiceRepository,
    private val consentRepository: ConsentRepository,
    private val policyProvider: PolicyProvider,
    private val pipeline: CmpConsentRepository,
    private val userPropertiesHolder: UserPropertiesManager,
    private val appConfig: SessionManager,
    private val eventFactory: EventFactory,
    private val sessionProvider: BehavioralStatsReporter,
    private val abTestService: ABTestService,
) {

    /**
     * Reads the current session id, user properties, device, app snapshot and consent data, logs
     * the consent signals, then takes an SDK-event stats snapshot, the behavioral stats and the
     * A/B test debugging data.
     */
    suspend fun collectConsent(): InitializationRequest {
        val sessionId = appConfig.currentSession.id
        // The consent flag is passed on as the request's test value, unchanged.
        val hasConsent = consentEnabled
        val debugMode = debugEnabled
        val userProps: UserProperties = userPropertiesHolder.userProperties.get()
        val device = consentRepository.collect()
        val application = policyProvider.buildSnapshot()
        val consentData = pipeline.fetch()
        // These logging calls have no effect on the result. They only run after the consent data
        // has been fetched, because each one reads its own field of privacySignals.
        logGdprApplies(consentData)
        logUsPrivacyString(consentData)
        logGppSectionId(consentData)
        logAddtlConsent(consentData)
        logTcfString(consentData)
        logGppString(consentData)
        val globalStats = eventFactory.createSnapshot(StatsEventType.SDK_EVENT)
        val behavioral = sessionProvider.currentSession()
        val abTests = abTestService.getDebugging()
        // The settings repository is passed through unchanged as appDetails.
        return InitializationRequest(
            sessionId = sessionId,
            test = hasConsent,
            verbose = debugMode,
            userProperties = userProps,
            appDetails = settings,
            device = device,
            appStatus = application,
            consent = consentData,
            globalStatsReport = globalStats,
            behavioralStatsReportTimeSeries = behavioral,
            debugging = abTests,
        )
    }

    private companion object {
        fun logGdprApplies(consentData: ConsentData) {
            // The value -1 is handled like a missing value, so neither line is logged for it. Any
            // other non-null value is logged.
            consentData.privacySignals.gdprApplies?.takeIf { it != -1 }?.let { value ->
                XMediatorLogger.info(Category.consent) { "IABTCF_gdprApplies is present" }
                XMediatorLogger.debug(Category.consent) { "IABTCF_gdprApplies contents: $value" }
            }
        }

        fun logUsPrivacyString(consentData: ConsentData) {
            consentData.privacySignals.usPrivacyString?.let {
                XMediatorLogger.info(Category.consent) { "IABUSPrivacy_String is present" }
                XMediatorLogger.debug(Category.consent) { "IABUSPrivacy_String contents: $it" }
            }
        }

        fun logGppSectionId(consentData: ConsentData) {
            consentData.privacySignals.gppSectionId?.let {
                XMediatorLogger.info(Category.consent) { "IABGPP_gppSectionId is present" }
                XMediatorLogger.debug(Category.consent) { "IABGPP_gppSectionId contents: $it" }
            }
        }

        fun logAddtlConsent(consentData: ConsentData) {
            consentData.privacySignals.acString?.let {
                XMediatorLogger.info(Category.consent) { "IABTCF_AddtlConsent is present" }
                XMediatorLogger.debug(Category.consent) { "IABTCF_AddtlConsent contents: $it" }
            }
        }

        fun logTcfString(consentData: ConsentData) {
            consentData.privacySignals.tcString?.let {
                XMediatorLogger.info(Category.consent) { "IABTCF_TCString is present" }
                XMediatorLogger.debug(Category.consent) { "IABTCF_TCString contents: $it" }
            }
        }

        fun logGppString(consentData: ConsentData) {
            consentData.privacySignals.gppString?.let {
                XMediatorLogger.info(Category.consent) { "IABGPP_gppString is present" }
                XMediatorLogger.debug(Category.consent) { "IABGPP_gppString contents: $it" }
            }
        }
    }
}

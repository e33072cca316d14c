/*
 * Reports consent-management problems, based on how the last init event says consent is handled.
 * With CMP automation off, it reads the current consent strings and GDPR flag from the injected
 * ConsentProvider and asks the GoogleChecker whether the Google Ads adapter is present. With
 * automation on, it only checks that a UMP provider class is available. Without any init event it
 * reports nothing. Each path returns at most one issue, and every issue uses the same id.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import com.weldedor.android.xmediator.core.internal.ConsentProvider

internal class CMPEvaluator(
    private val cmpEnrichedConsentRepository: ConsentProvider,
    private val googleChecker: GoogleChecker = DefaultGoogleChecker(),
) : CheckEvaluator {

    private val gateId = "privacy_gate_before_init"

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // The last init event seen decides the flow
        var xmediatorCMPAutomationEnabled: Boolean? = null
        // Only the last InitStartedEvent in list order decides the branch, since each one
        // overwrites the previous value.
        for (event in events) {
            if (event is InitStartedEvent) {
                xmediatorCMPAutomationEnabled = event.isCMPAutomationEnabled
            }
        }
        // The check can only be evaluated if the [XMediator.init] was already called.
        // So at this point, we know whether the setting is enabled or not.
        return when (xmediatorCMPAutomationEnabled) {
            false -> { // The developer is handling the CMP manually
                // Consent strings and GDPR state are read from the provider when evaluate runs;
                // they are not taken from the events.
                val consent = cmpEnrichedConsentRepository.consentStrings
                val gdprApplies = cmpEnrichedConsentRepository.gdprApplies()
                val hasGoogleAdsAdapter = googleChecker.hasGoogleAdsDependency()

                // The warning needs gdprApplies to equal exactly 1 and both the TC and AC strings
                // to be absent; a US privacy string alone does not prevent it. Example:
                // gdprApplies 1 with no TC or AC string gives this WARNING, and the Google Ads
                // check below is skipped.
                val consentIssue = if (gdprApplies == 1 && consent.tcString() == null && consent.acString() == null) {
                    HealthCheckIssueState(
                        id = id,
                        severity = HealthCheckIssueSeverity.WARNING,
                        "CMP consent missing",
                        "You are running in a GDPR region but there is no CMP consent at the time of our init. " +
                                "CMP consent is recommended for better ad revenue and making sure all mediators work correctly.",
                        listOf(
                            HealthCheckIssueEvidence(
                                count = 1,
                                mapOf(
                                    "TC string" to (consent.tcString() ?: "(missing)"),
                                    "AC string" to (consent.acString() ?: "(missing)"),
                                )
                            )
                        )
                    )
                } else null

                // The GDPR warning takes precedence; the Google Ads case is considered only when
                // it is null.
                consentIssue
                    ?: if (hasGoogleAdsAdapter) {
                        // This return leaves evaluate itself. Reaching this line means gdprApplies
                        // is not 1, or a TC or AC string exists, and any of the three strings
                        // being present clears the issue. Example: gdprApplies 0, all three
                        // strings absent and the adapter present yields the INFO issue below.
                        if (consent.tcString() != null || consent.acString() != null || consent.usPrivacyString() != null) return null

                        // If there's no consent at all, report it for Google Ads
                        HealthCheckIssueState(
                            id = id,
                            severity = HealthCheckIssueSeverity.INFO,
                            "CMP consent missing for Google Ads",
                            "Google Ads requires CMP consent to work correctly. Add CMP integration before calling the XMediator init. " +
                                    "This check may fail if running in a non-CMP-relevant region; in that case, dismiss it or run in CMP-relevant region.",
                            listOf(
                                HealthCheckIssueEvidence(
                                    count = 1,
                                    mapOf(
                                        "TC string" to (consent.tcString() ?: "(missing)"),
                                        "AC string" to (consent.acString() ?: "(missing)"),
                                        "US privacy string" to (consent.usPrivacyString() ?: "(missing)"),
                                        "Google dependency" to "detected",
                                    )
                                )
                            )
                        )
                    } else null
            }

            true -> {
                // The developer is using the CMP sdk (all CMP related code is handled by the internal sdk)
                return if (!googleChecker.hasCMPDependency()) {
                    // Built without evidence; whether a UMP provider class exists is the only
                    // condition checked in the automated flow.
                    HealthCheckIssueState(
                        id = id,
                        severity = HealthCheckIssueSeverity.CRITICAL,
                        "Google UMP is not present",
                        "When selecting the cmpAutomationEnabled flow, you are required to provide the Google UMP SDK for us to use. Please add the dependency."
                    )
                } else null
            }

            // No init event in this list, so the check cannot decide which flow applies.
            null -> {
                // No event has been seen yet
                return null
            }
        }
    }

    /**
     * Read through gateId on every access; all issues this class builds carry this id.
     */
    override val id: String
        get() = gateId
}

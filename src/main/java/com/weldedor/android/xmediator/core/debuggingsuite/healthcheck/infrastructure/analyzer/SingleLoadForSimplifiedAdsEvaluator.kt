package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Evaluates whether multiple load calls are being made for the simplified API.
 *
 * Counts simplified-API load requests for interstitial, rewarded and app open ads per placement;
 * more than one is reported, as the simplified API already handles auto-loading after the first manual load.
 *
 * @property id Unique identifier set to "single_load_for_simplified_ads"
 */
internal class SingleLoadForSimplifiedAdsEvaluator : CheckEvaluator {

    override val id: String = "single_load_for_simplified_ads"

    /**
     * Evaluates whether any multiple load calls were made for the simplified API.
     *
     * @param events The list of health check events to analyze
     * @return [HealthCheckIssueState] with WARNING severity if violations found, null otherwise
     */
    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // With the toggle off this check never reports, whatever the events.
        if (XMediatorToggles.isSingleLoadForSimplifiedAdsEvaluatorEnabled) {
            // No timestamps or stored state are used, so each call counts over the given list
            // alone. Only simplified-API loads of the three listed types count, and other types
            // and interfaces are ignored.
            val loadCounts = events.asSequence()
                .filterIsInstance<LoadRequestedEvent>()
                .filter { it.sdkInterface == SdkInterface.Simplified }
                .filter { it.adType in listOf(AdType.INTERSTITIAL, AdType.REWARDED, AdType.APP_OPEN) }
                .map { Id(it.placementId, it.adType) }
                .groupingBy { it }
                .eachCount()

            // One load per placement and ad type is expected. For example, three interstitial
            // loads on one placement give one entry with instances 3, while a rewarded load on the
            // same placement is counted separately.
            val multipleLoads = loadCounts.filter { (_, count) -> count > 1 }

            return if (multipleLoads.isNotEmpty()) {
                HealthCheckIssueState(
                    id = id,
                    severity = HealthCheckIssueSeverity.WARNING,
                    title = "Multiple load calls for simplified API",
                    description = "The simplified API automatically manages ad loading for you. " +
                            "After an ad is closed, dismissed, or fails to show, the SDK will auto-load the next ad. " +
                            "Only the first manual load call is required, any other new call can cause redundant requests. " +
                            "Keep one publisher-initiated load per placement per app session.",
                    evidence = multipleLoads.map { (id, count) ->
                        HealthCheckIssueEvidence(
                            count = count,
                            info = mapOf(
                                "placementId" to id.placementId,
                                "adType" to id.adType.longName
                            )
                        )
                    }
                )
            } else {
                null
            }
        } else {
            return null
        }
    }

    /**
     * Internal identifier class to uniquely identify a placement and ad type combination.
     *
     * @property placementId The ad placement identifier
     * @property adType The ad type
     */
    private data class Id(val placementId: String, val adType: AdType)
}

/*
 * Checks that shown ads carry an ad space and that the ad space was checked with isAdSpaceCapped
 * before the show. Shows without an ad space are counted per placement id and ad type, for every
 * ad type. Shows whose ad space has no earlier capped-check event are counted the same way, but
 * only for ad types other than banner and native. The set of checked ad spaces stays on the
 * instance across evaluate calls, and the order of the event list decides whether a check came
 * before a show. At most one issue is returned, and missing ad spaces take precedence.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdShownEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsAdSpaceCappedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

internal class AdSpaceEvaluator : CheckEvaluator {
    override val id: String = "ad_spaces"
    /**
     * Filled only by capped-check events and never cleared, so a check seen in one evaluate call
     * still covers shows in later calls.
     */
    private val cappedAdSpaces = mutableSetOf<String>()
    /**
     * Counts are keyed by placement id rather than by ad space, so evidence can still be grouped
     * when the ad space is absent.
     */
    private data class Id(
        val placement: String?,
        val type: AdType,
    )

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        val missingAdSpaceCount = mutableMapOf<Id, Int>()
        val invalidAdSpaceCount = mutableMapOf<Id, Int>()
        events.forEach { event ->
            when (event) {
                is AdShownEvent -> {
                    val adSpace = event.adSpace
                    // Null and empty ad spaces both count as missing, and this branch applies to
                    // banner and native as well.
                    if (adSpace.isNullOrEmpty()) {
                        val id = Id(event.placementId, event.adType)
                        missingAdSpaceCount[id] = (missingAdSpaceCount[Id(event.placementId, event.adType)] ?: 0) + 1
                    } else if (adSpace !in cappedAdSpaces && event.adType != AdType.BANNER && event.adType != AdType.NATIVE) {
                        // Example: the events [show A, check A, show A] count only the first show,
                        // because A enters the set only when its check event is reached.
                        val id = Id(event.placementId, event.adType)
                        invalidAdSpaceCount[id] = (invalidAdSpaceCount[Id(event.placementId, event.adType)] ?: 0) + 1
                    }
                }

                is IsAdSpaceCappedCheckedEvent -> cappedAdSpaces.add(event.adSpace)
            }
        }

        // If any show lacks an ad space, the capping counts are not reported in this pass, even
        // when they are non-empty.
        if (missingAdSpaceCount.isNotEmpty()) {
            return HealthCheckIssueState(
                id = this.id,
                severity = HealthCheckIssueSeverity.INFO,
                "Ad Spaces",
                "Include an ad space when showing ads, you get to use `isAdSpaceCapped` to respect pacing.",
                missingAdSpaceCount.map { (id, count) ->
                    HealthCheckIssueEvidence(
                        count = count,
                        info = mapOf(
                            "adType" to id.type.longName,
                            "placementId" to (id.placement ?: "(null)"),
                        )
                    )
                },
            )
        } else if (invalidAdSpaceCount.isNotEmpty()) {
            // Uses its own id, distinct from this.id, so it is reported as a different issue from
            // the missing-ad-space one.
            return HealthCheckIssueState(
                id = "ad_spaces_capping",
                severity = HealthCheckIssueSeverity.INFO,
                "Capping",
                "Include an ad space when showing ads and rely on `isAdSpaceCapped` to respect pacing.",
                invalidAdSpaceCount.map { (id, count) ->
                    HealthCheckIssueEvidence(
                        count = count,
                        info = mapOf(
                            "adType" to id.type.longName,
                            "placementId" to (id.placement ?: "(null)"),
                        )
                    )
                },
            )
        }
        return null
    }
}

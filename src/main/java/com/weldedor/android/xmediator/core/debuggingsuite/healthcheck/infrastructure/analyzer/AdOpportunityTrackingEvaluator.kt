/*
 * Flags ad shows of types other than banner and native that were not preceded by a fresh
 * ad-opportunity tracking call. Each evaluate pass walks the events in list order. A tracking
 * event resets the record for its ad space and ad type in trackedAdSpaces. A show event uses up
 * that record once, so a second show against the same record, or a show with no record at all, is
 * counted per ad type. The record map lives on the instance and carries over between evaluate
 * calls, while the counts start empty on each call, and any count produces one INFO issue.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdOpportunityTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdShownEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

internal class AdOpportunityTrackingEvaluator : CheckEvaluator {

    /**
     * Key for the record map; a null ad space is a key of its own, so every show and tracking call
     * without an ad space shares one record per ad type.
     */
    private data class Id(val adSpace: String?, val adType: AdType)
    /**
     * lastTracked holds the newest tracking timestamp seen; lastShown stays null until one show at
     * or after that timestamp uses up the record.
     */
    private data class AdSpaceData(val lastTracked: Long, val lastShown: Long?)

    private val trackedAdSpaces = mutableMapOf<Id, AdSpaceData>()

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        /**
         * Counts are per call, keyed only by ad type, so evidence merges all ad spaces of the same
         * type.
         */
        val noTrackingEntries: MutableMap<AdType, Int> = mutableMapOf()

        events.forEach { event ->
            when (event) {
                is AdShownEvent -> {
                    if (event.adType != AdType.BANNER && event.adType != AdType.NATIVE) {
                        val adSpace = event.adSpace
                        val id = Id(adSpace, event.adType)
                        // Example: tracking at 100 followed by shows at 150 and 200 sets lastShown
                        // to 150 and then counts one untracked show; a show at 90 listed after
                        // that tracking event falls in neither branch below, so it is neither
                        // stored nor counted.
                        val adSpaceData = trackedAdSpaces[id]

                        // If there is a previous tracking event at or before the current show
                        if (adSpaceData != null && event.timestamp >= adSpaceData.lastTracked) {
                            // First show since the last tracking call: save it
                            if (adSpaceData.lastShown == null) {
                                trackedAdSpaces[id] =
                                    AdSpaceData(adSpaceData.lastTracked, event.timestamp)
                            } else {
                                // Another show without a new tracking call
                                noTrackingEntries[event.adType] =
                                    (noTrackingEntries[event.adType] ?: 0) + 1
                            }
                        }
                        // There is no ad space data
                        else if (adSpaceData == null) {
                            // No tracking call has been seen for this key in this or any earlier
                            // evaluate pass on this instance, so the show counts.
                            noTrackingEntries[event.adType] =
                                (noTrackingEntries[event.adType] ?: 0) + 1
                        }
                    }
                }

                is AdOpportunityTrackedEvent -> {
                    if (event.adType != AdType.BANNER && event.adType != AdType.NATIVE) {
                        val adSpace = event.adSpace
                        val id = Id(adSpace, event.adType)
                        val exists = trackedAdSpaces[id]

                        // Record the tracking call unless a newer one is already saved
                        if (exists == null || exists.lastTracked < event.timestamp) {
                            // A newer tracking call clears lastShown, so the next show is allowed
                            // again; a tracking event with an equal or older timestamp is dropped
                            // and leaves the earlier record, including its show, in place.
                            trackedAdSpaces[id] = AdSpaceData(event.timestamp, null)
                        }
                    }
                }
            }
        }

        /**
         * Null means no issue; otherwise the evidence has one entry per ad type with its count, in
         * the order the types were first counted.
         */
        if (noTrackingEntries.isEmpty()) return null
        return HealthCheckIssueState(
            id = this.id,
            severity = HealthCheckIssueSeverity.INFO,
            "Ad Opportunity Tracking",
            "Call trackAdOpportunity when you would have shown an ad to have reliable and robust analytics data.",
            noTrackingEntries.map { (adType, count) ->
                HealthCheckIssueEvidence(
                    count = count, info = mapOf(
                        "adType" to adType.longName
                    )
                )
            },
        )
    }

    override val id: String = "ad_opportunity_tracking"
}

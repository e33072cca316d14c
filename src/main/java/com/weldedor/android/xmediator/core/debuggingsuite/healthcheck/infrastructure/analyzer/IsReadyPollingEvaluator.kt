/*
 * Warns when isReady is checked repeatedly for a placement and ad type without any show or close
 * in between. evaluate groups isReady checks, shown events and closed events by placement ID and
 * ad type, then slides a window of pollingThreshold consecutive events over each group. A window
 * counts when its check timestamps lie within timeWindowMs of its first check and it holds no show
 * or close event. Each group with a positive count yields one evidence entry, and with no entries
 * the method returns null.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdClosedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdShownEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsReadyCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import kotlin.time.Duration.Companion.seconds

/**
 * pollingThreshold must be positive, since windowed rejects a size of zero or less with
 * IllegalArgumentException.
 */
internal class IsReadyPollingEvaluator(
    private val pollingThreshold: Int = 8,
    private val timeWindowMs: Long = 10.seconds.inWholeMilliseconds,
) : CheckEvaluator {
    override val id: String = "is_ready_polling"

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        val isReadyCheckEvents = events
            .mapNotNull { event ->
                val groupId = when (event) {
                    is IsReadyCheckedEvent -> GroupId(event.placementId, event.adType)
                    is AdShownEvent -> GroupId(event.placementId, event.adType)
                    is AdClosedEvent -> GroupId(event.placementId, event.adType)
                    else -> null
                }
                // No ad type is filtered out here, so banner and native placements are checked as
                // well, unlike in the cap-check evaluator.
                groupId?.let { it to event }
            }
            .groupBy({ it.first }, { it.second })

        // Step 1 makes the windows overlap: with threshold 8, checks c1 to c9 give the windows
        // c1..c8 and c2..c9, and if a show sits at position 9, only the first window counts.
        val evidence = isReadyCheckEvents.mapNotNull { (group, events) ->
            val (placementId, adType) = group

            // Count the number of windows with high frequency (pollingThreshold)
            val offendingWindows = events
                .windowed(size = pollingThreshold, step = 1, partialWindows = false)
                .count { window ->
                    // Ensure the window is within the time frame
                    val timestamps = window.filterIsInstance<IsReadyCheckedEvent>().map { it.timestamp }
                    val firstTimestamp = timestamps.firstOrNull()
                    // A window made only of show and close events has no timestamps, so it skips
                    // this test and is then rejected by the show/close test below.
                    if (firstTimestamp != null && timestamps.any { it - firstTimestamp > timeWindowMs }) {
                        return@count false
                    }

                    // Ensure there is NOT an ad shown or ad closed in any part of the window
                    val hasAdShowOrClose = window.any {
                        it is AdShownEvent || it is AdClosedEvent
                    }

                    !hasAdShowOrClose
                }

            if (offendingWindows <= 0) return@mapNotNull null

            HealthCheckIssueEvidence(
                count = offendingWindows,
                info = mapOf(
                    "placementId" to (placementId ?: "(null)"),
                    "adType" to adType.longName,
                ),
            )
        }

        if (evidence.isEmpty()) return null

        return HealthCheckIssueState(
            id = id,
            severity = HealthCheckIssueSeverity.WARNING,
            title = "isReady Polling Detected",
            description = "Avoid spamming isReady; rely on listeners to know when ads are ready.",
            evidence = evidence,
        )
    }

    /**
     * Composite key for grouping events by placement and ad type.
     */
    private data class GroupId(
        val placementId: String?,
        val adType: AdType,
    )

    companion object
}

/*
 * Warns when isAdSpaceCapped is checked repeatedly, with no ad shown in between, for a given ad
 * space and full-screen ad type. evaluate groups cap checks and shown events by ad space and type,
 * then slides a window of pollingThreshold consecutive events over each group. A window counts
 * when its check timestamps stay within timeWindowMs of its first check and it contains no shown
 * ad. Each group with at least one counted window gives one evidence entry; when there are none
 * anywhere, it returns null.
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
import kotlin.time.Duration.Companion.seconds

/**
 * pollingThreshold must be positive, because windowed throws IllegalArgumentException for a size
 * of zero or less.
 */
internal class IsCappedPollingEvaluator(
    private val pollingThreshold: Int = 8,
    private val timeWindowMs: Long = 10.seconds.inWholeMilliseconds,
) : CheckEvaluator {
    override val id: String = "is_capped_polling"

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // Group cap checks and shows by ad space and ad type, leaving out banner and native.
        val cappedCheckEvents = events
            .asSequence()
            .mapNotNull { event ->
                val groupId = when (event) {
                    is IsAdSpaceCappedCheckedEvent -> GroupId(event.adSpace, event.adType)
                    is AdShownEvent -> GroupId(event.adSpace, event.adType)
                    else -> null
                }
                // Pairing each key with its event keeps the original list order inside each group,
                // and the windows below are built in that order.
                groupId?.let { it to event }
            }
            .filterNot { (groupId, _) ->
                groupId.adType == AdType.BANNER || groupId.adType == AdType.NATIVE
            }
            .groupBy({ it.first }, { it.second })

        val evidence = cappedCheckEvents.mapNotNull { (group, events) ->
            val (adSpace, adType) = group
            // This set is shared by every counted window of the group, and LinkedHashSet drops
            // repeated entries before they are sorted into the evidence text.
            val placements = LinkedHashSet<String?>()

            // Windows overlap with step 1, so one run counts more than once: with the default
            // threshold 8, ten back-to-back checks inside 10 seconds give 10 - 8 + 1 = 3 windows,
            // while a group with fewer than 8 events gives none.
            val offendingPlacements = events
                .windowed(size = pollingThreshold, step = 1, partialWindows = false)
                .count { window ->
                    // Ensure the window is within the time frame
                    val timestamps = window.filterIsInstance<IsAdSpaceCappedCheckedEvent>().map { it.timestamp }
                    val firstTimestamp = timestamps.firstOrNull()
                    // Each check is compared only with the first check of the window, so a window
                    // spanning exactly 10000 ms still counts.
                    if (firstTimestamp != null && timestamps.any { it - firstTimestamp > timeWindowMs }) {
                        return@count false
                    }

                    // A shown ad inside the window means the checks were not polling
                    if (window.any { it is AdShownEvent }) {
                        return@count false
                    }

                    window.mapTo(placements) { if (it is AdShownEvent) it.placementId else null }
                    true
                }

            if (offendingPlacements <= 0) return@mapNotNull null

            HealthCheckIssueEvidence(
                count = offendingPlacements,
                info = mapOf(
                    "adSpace" to (adSpace ?: "(null)"),
                    "adType" to adType.longName,
                    "placements" to placements
                        .map { it ?: "(null)" }
                        .sorted()
                        .joinToString(", "),
                ),
            )
        }

        if (evidence.isEmpty()) return null

        return HealthCheckIssueState(
            id = id,
            severity = HealthCheckIssueSeverity.WARNING,
            title = "isAdSpaceCapped Polling Detected",
            description = "Avoid spamming isAdSpaceCapped; check capping close to show attempts instead of polling continuously.",
            evidence = evidence,
        )
    }

    /**
     * Composite key for grouping events by ad space and ad type.
     */
    private data class GroupId(
        val adSpace: String?,
        val adType: AdType,
    )

    companion object
}

package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitCompletedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Evaluates whether ad loads were requested before SDK initialization completed.
 *
 * @property id Unique identifier set to "no_load_before_init"
 */
internal class NoLoadBeforeInitEvaluator : CheckEvaluator {

    override val id: String = "no_load_before_init"

    /**
     * Kept across evaluate calls and never reset. The first completion seen in any call stays the
     * cut-off, and later InitCompletedEvents are ignored.
     */
    private var initCompletedTimestamp: Long? = null

    /**
     * Evaluates whether any ad loads were initiated before SDK initialization completed.
     *
     * @param events The list of health check events to analyze chronologically
     * @return [HealthCheckIssueState] with CRITICAL severity if violations found, null otherwise
     */
    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        val violations = mutableMapOf<String, Violation>()

        // List order matters: a load listed before the first InitCompletedEvent is a violation
        // whatever its timestamp, because initCompletedTimestamp is still null at that point.
        events.forEach { event ->
            when (event) {
                is InitCompletedEvent -> {
                    // Record the first init completion timestamp
                    if (initCompletedTimestamp == null) {
                        initCompletedTimestamp = event.timestamp
                    }
                }

                is LoadRequestedEvent -> {
                    // Copied to a local so the nullable var can be smart-cast in the comparison. A
                    // load stamped exactly at init time is not a violation.
                    val initTime = initCompletedTimestamp
                    // If no init completed yet, or load happened before init completed, it's a violation
                    if (initTime == null || event.timestamp < initTime) {
                        // One entry per placement and ad type pair, e.g. "home_" followed by the
                        // type's value. Repeats of the pair are merged into that entry.
                        val key = "${event.placementId}_${event.adType.value}"
                        // minOf and maxOf keep the range right even when timestamps are not
                        // ascending. For example, loads at 300 then 100 give firstSeen 100 and
                        // lastSeen 300.
                        violations[key] = violations[key]?.let { existing ->
                            Violation(
                                placementId = existing.placementId,
                                adType = existing.adType,
                                count = existing.count + 1,
                                firstSeen = minOf(existing.firstSeen, event.timestamp),
                                lastSeen = maxOf(existing.lastSeen, event.timestamp)
                            )
                        } ?: Violation(
                            placementId = event.placementId,
                            adType = event.adType,
                            count = 1,
                            firstSeen = event.timestamp,
                            lastSeen = event.timestamp
                        )
                    }
                }
                else -> Unit
            }
        }

        // With no violating load there is no issue. Otherwise the evidence has one entry per pair,
        // oldest firstSeen first.
        return if (violations.isNotEmpty()) {
            HealthCheckIssueState(
                id = id,
                severity = HealthCheckIssueSeverity.CRITICAL,
                title = "Ad Load Before Initialization",
                description = "Ad loads were requested before the SDK initialization completed. " +
                        "This can lead to failed ad requests and poor user experience.",
                evidence = violations.values
                    .sortedBy { it.firstSeen }
                    .map { violation ->
                        HealthCheckIssueEvidence(
                            count = violation.count,
                            info = mapOf(
                                "placementId" to violation.placementId,
                                "adType" to violation.adType.longName,
                                "firstSeen" to violation.firstSeen,
                                "lastSeen" to violation.lastSeen
                            )
                        )
                    }
            )
        } else {
            null
        }
    }

    /**
     * Internal data class representing a violation instance.
     *
     * @property placementId The ad placement identifier
     * @property adType The ad type
     * @property count Number of times this violation occurred
     * @property firstSeen Timestamp of the first occurrence
     * @property lastSeen Timestamp of the most recent occurrence
     */
    private data class Violation(
        val placementId: String,
        val adType: AdType,
        val count: Int,
        val firstSeen: Long,
        val lastSeen: Long
    )
}

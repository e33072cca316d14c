/*
 * Flags tracked events that happen before SDK initialization completes and reports them as one
 * warning issue. evaluate walks the event list in order and remembers the first InitCompletedEvent
 * timestamp in an instance field that survives between calls. Each EventTrackedEvent that comes
 * before that point is grouped by its name. The grouped violations become evidence entries,
 * ordered by when each name was first seen.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.EventTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitCompletedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Validator: Event tracking before init completion warning
 *
 * Tracks events that are tracked before initCompleted is received.
 *
 * Severity: WARNING - users should wait for init completion
 */
class EventsBeforeInitCompletionEvaluator : CheckEvaluator {
    override val id: String = "events_before_init_completion"

    /** Timestamp of the first init completion seen; kept across evaluations */
    private var initCompletedTimestamp: Long? = null

    /** Violation details for a single event name */
    internal data class Violation(
        val name: String,
        val count: Int,
        val firstSeen: Long,
        val properties: Map<String, Any?>?,
    )

    /**
     * Returns null when nothing qualifies; otherwise it returns one WARNING issue whose evidence
     * has one entry per event name.
     */
    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        val violations = mutableMapOf<String, Violation>()

        for (event in events) {
            when (event) {
                is InitCompletedEvent -> {
                    // Only the first completion ever observed is kept, so a later
                    // InitCompletedEvent, in this list or in a later call, never moves the cutoff.
                    if (initCompletedTimestamp == null) {
                        initCompletedTimestamp = event.timestamp
                    }
                }

                is EventTrackedEvent -> {
                    val initTime = initCompletedTimestamp
                    // A tracked event counts when no completion has been seen yet, or when its
                    // timestamp is strictly earlier than the completion. An event listed before
                    // the InitCompletedEvent in the same batch also counts, because no completion
                    // has been seen yet. With init at 1000, events at 900 and 950 count but one at
                    // 1000 does not.
                    if (initTime == null || event.timestamp < initTime) {
                        val name = event.name
                        val current = violations[name]
                        violations[name] = if (current != null) {
                            // copy keeps the properties captured from the name's first occurrence
                            // in list order; only the count and the earliest timestamp change.
                            current.copy(
                                count = current.count + 1,
                                firstSeen = minOf(current.firstSeen, event.timestamp),
                            )
                        } else {
                            Violation(
                                name = name,
                                count = 1,
                                firstSeen = event.timestamp,
                                properties = event.properties,
                            )
                        }
                    }
                }

                else -> { /* ignore other events */ }
            }
        }

        if (violations.isEmpty()) return null

        return HealthCheckIssueState(
            id = id,
            severity = HealthCheckIssueSeverity.WARNING,
            title = "Event Tracked Before Initialization",
            description = "Avoid tracking events before the SDK is fully initialized. " +
                "Wait for init completion to ensure events are correctly attributed.",
            evidence = violations.values.sortedBy { it.firstSeen }.map { v ->
                HealthCheckIssueEvidence(
                    count = v.count,
                    info = buildMap {
                        put("event", v.name)
                        // The properties key is left out entirely when the first occurrence had no
                        // properties.
                        v.properties?.let { put("properties", it) }
                    },
                )
            },
        )
    }
}

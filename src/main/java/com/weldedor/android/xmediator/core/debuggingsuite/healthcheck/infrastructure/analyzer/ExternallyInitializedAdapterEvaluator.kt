/*
 * Reports a critical issue when any adapter reports that it was already initialized, grouping
 * those events by adapter name. evaluate keeps no state between calls. Each list is scanned once,
 * and counts and earliest timestamps are folded into a local map. The result is null when no such
 * event exists.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdapterAlreadyInitializedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Evaluates whether any adapter was externally initialized.
 */
class ExternallyInitializedAdapterEvaluator : CheckEvaluator {
    override val id: String = "adapter_externally_initialized"

    /**
     * Holds one aggregated entry per adapter name; a repeat builds a new instance rather than
     * changing the old one.
     */
    private data class AdapterViolation(
        val name: String,
        val count: Int,
        val firstSeen: Long,
    )

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        val violations = mutableMapOf<String, AdapterViolation>()

        for (event in events) {
            // Every other event type is skipped, so an empty or unrelated list yields no issue.
            if (event is AdapterAlreadyInitializedEvent) {
                val name = event.name
                val current = violations[name]
                // A repeat adds one and keeps the smaller timestamp, so events for 'A' at 300 and
                // then 200 leave count 2 and firstSeen 200, whatever their order.
                violations[name] =
                    if (current != null) {
                        AdapterViolation(
                            name = current.name,
                            count = current.count + 1,
                            firstSeen = minOf(current.firstSeen, event.timestamp),
                        )
                    } else {
                        AdapterViolation(name = name, count = 1, firstSeen = event.timestamp)
                    }
            }
        }

        return if (violations.isEmpty()) {
            null
        } else {
            // Evidence is ordered by earliest sighting, and each entry carries both the adapter
            // name and that firstSeen timestamp.
            HealthCheckIssueState(
                id = id,
                severity = HealthCheckIssueSeverity.CRITICAL,
                title = "Adapter Initialized Before XMediator",
                description = "One or more mediation/network adapters " +
                    "were initialized before XMediator's initialization. " +
                    "This can cause undefined behavior and should be avoided. " +
                    "Let XMediator initialize other mediation SDKs directly.",
                evidence = violations.values.sortedBy { it.firstSeen }.map { violation ->
                    HealthCheckIssueEvidence(
                        count = violation.count,
                        info = mapOf(
                            "adapter" to violation.name,
                            "firstSeen" to violation.firstSeen,
                        ),
                    )
                },
            )
        }
    }
}

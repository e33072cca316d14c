/*
 * Reports an INFO issue when isInitialized checks come in bursts. evaluate keeps only the
 * timestamps of those checks, in list order. It counts every run of pollingThreshold consecutive
 * checks whose last timestamp is at most timeWindowMs after the first, and any positive count
 * becomes a single evidence entry with no extra info.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsInitializedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import kotlin.time.Duration.Companion.seconds

/**
 * Detects polling patterns of `isInitialized` checks.
 */
internal class IsInitializedPollingEvaluator(
    private val pollingThreshold: Int = 8,
    private val timeWindowMs: Long = 10.seconds.inWholeMilliseconds,
) : CheckEvaluator {
    override val id: String = "is_initialized_polling"

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // Overlapping windows are all counted: with the defaults, checks at 0, 1000, ..., 8000 ms
        // form two 8-check windows, each spanning 7000 ms, so the count is 2; fewer than 8 checks
        // give 0 and the method returns null.
        val evidence = events
            .mapNotNull { (it as? IsInitializedCheckedEvent)?.timestamp }
            .windowed(size = pollingThreshold, step = 1, partialWindows = false)
            .count { window ->
                // Ensure the window is within the time frame
                val firstTimestamp = window.first()
                val lastTimestamp = window.last()
                // Only the two end timestamps are compared, which relies on timestamps not
                // decreasing along the list; a spread of exactly 10000 ms still counts.
                if (lastTimestamp - firstTimestamp > timeWindowMs) {
                    return@count false
                }

                true
            }

        if (evidence <= 0) return null

        return HealthCheckIssueState(
            id = id,
            severity = HealthCheckIssueSeverity.INFO,
            title = "isInitialized Polling Detected",
            description = "Avoid spamming isInitialized; wait for initialization callback instead of polling continuously.",
            evidence = listOf(HealthCheckIssueEvidence(count = evidence, info = emptyMap())),
        )
    }

    companion object
}

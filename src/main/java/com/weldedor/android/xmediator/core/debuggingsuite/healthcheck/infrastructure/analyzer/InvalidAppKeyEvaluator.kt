/*
 * Flags an SDK initialization started with a placeholder or empty appKey as a critical issue.
 * evaluate checks every InitStartedEvent against a fixed set of placeholder strings and reports at
 * most one offending key.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Detects placeholder appKey values during SDK initialization.
 *
 * Placeholder keys (like "<your-app-key>", "appKey", "[YOUR_APP_KEY_HERE]") are detected and flagged.
 */
class InvalidAppKeyEvaluator : CheckEvaluator {
    override val id: String = "invalid_app_key"

    /**
     * Matching is exact and case-sensitive, so a value with extra whitespace or different casing
     * is not treated as a placeholder.
     */
    private val placeholderAppKeys =
        setOf(
            "<your-app-key>",
            "appKey",
            "[YOUR_IOS_APP_KEY_HERE]",
            "[YOUR_ANDROID_APP_KEY_HERE]",
            "[YOUR_APP_KEY_HERE]",
            "", // Empty string is also invalid
        )

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // Stays null unless a match is found, and that decides between returning an issue and
        // returning null at the end.
        var invalidAppKey: String? = null

        for (event in events) {
            if (event is InitStartedEvent) {
                val appKey = event.appKey
                // A null appKey is skipped. Each later match overwrites the previous one, so when
                // several initializations use a bad key only the last key is reported.
                if (appKey != null && placeholderAppKeys.contains(appKey)) {
                    invalidAppKey = appKey
                }
            }
        }

        return if (invalidAppKey != null) {
            // The evidence count is fixed at 1, however many InitStartedEvents matched.
            HealthCheckIssueState(
                id = id,
                severity = HealthCheckIssueSeverity.CRITICAL,
                title = "Invalid App Key",
                description = "Use a real appKey in XMediator.initialize to ensure " +
                    "proper SDK functionality and ad delivery.",
                evidence =
                    listOf(
                        HealthCheckIssueEvidence(
                            count = 1,
                            info =
                                mapOf(
                                    "app_key" to invalidAppKey,
                                ),
                        ),
                    ),
            )
        } else {
            null
        }
    }
}

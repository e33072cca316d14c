/*
 * Raises a health-check issue when the user ID given at init, or in a later user-properties
 * change, matches a fixed set of placeholder values. evaluate scans the whole event list and keeps
 * only the matching IDs. It reports the last match as a single CRITICAL issue and returns null
 * when nothing matches.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.UserPropertiesChangedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

internal class InvalidUserIdEvaluator : CheckEvaluator {
    override val id: String = "invalid_user_id"

    /**
     * Matching is exact and case-sensitive through set membership, so "USER_ID" passes while
     * "User_id" is flagged.
     */
    private val invalidUserIds = setOf(
        "user_id",
        "User_id",
        "user-id",
        "<your-user-id>",
        "<an-optional-unique-user-id>",
        "UserId",
        "",
    )

    /**
     * A null userId never matches, so events that omit or clear the ID are ignored rather than
     * flagged.
     */
    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        // Find the last event with an invalid user ID
        val invalidUserId = events.mapNotNull { event ->
            when (event) {
                is InitStartedEvent -> event.userId?.takeIf { it in invalidUserIds }
                is UserPropertiesChangedEvent -> event.userId?.takeIf { it in invalidUserIds }
                else -> null
            }
        }.lastOrNull()

        // If no invalid user ID found, check passed
        invalidUserId ?: return null

        // The evidence count is fixed at 1 even when several events carried placeholder IDs; only
        // the last one's value is reported.
        return HealthCheckIssueState(
            id = id,
            severity = HealthCheckIssueSeverity.CRITICAL,
            title = "Invalid User ID",
            description = "Use a real userId in XMediator.initialize to unlock targeting/segmentation & capping features, or avoid setting a userId at all if you don't have one (use null).",
            evidence = listOf(
                HealthCheckIssueEvidence(
                    count = 1,
                    info = mapOf(
                        "userId" to invalidUserId,
                    ),
                ),
            ),
        )
    }

    companion object
}

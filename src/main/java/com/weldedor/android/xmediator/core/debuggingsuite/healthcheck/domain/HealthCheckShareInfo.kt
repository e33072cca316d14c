/*
 * Flattens a health-check state into what gets shared: its kind as a string and its issues as a
 * list.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

// What the health-check screen shares: the state and its issues, ordered by id.
data class HealthCheckShareInfo(
    val state: String,
    val issues: List<HealthCheckIssueState>,
) {
    companion object {
        /**
         * Sorting by id fixes the order whatever the map's order is. InitFailed always yields
         * "InitFailed" with an empty list.
         */
        fun from(state: HealthCheckState): HealthCheckShareInfo = HealthCheckShareInfo(
            state = when (state) {
                is HealthCheckState.Ready -> "Ready"
                is HealthCheckState.InitFailed -> "InitFailed"
            },
            issues = state.issues.values.sortedBy { it.id },
        )
    }
}

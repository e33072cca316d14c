package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

// What the health check shows: the current issues by id, or that the SDK failed to initialize.
sealed class HealthCheckState {
    abstract val issues: Map<String, HealthCheckIssueState>

    data class Ready(
        override val issues: Map<String, HealthCheckIssueState> = emptyMap(),
    ) : HealthCheckState()

    object InitFailed : HealthCheckState() {
        override val issues: Map<String, HealthCheckIssueState> = emptyMap()
    }

    companion object {
        fun of(issues: Map<String, HealthCheckIssueState>, initFailed: Boolean): HealthCheckState =
            if (initFailed) InitFailed else Ready(issues)
    }
}

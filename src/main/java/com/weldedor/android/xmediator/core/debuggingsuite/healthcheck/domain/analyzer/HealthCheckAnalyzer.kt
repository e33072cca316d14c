package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

// Turns the recorded events into the list of current issues.
interface HealthCheckAnalyzer {
    fun analyze(events: List<HealthCheckEvent>): List<HealthCheckIssueState>
}

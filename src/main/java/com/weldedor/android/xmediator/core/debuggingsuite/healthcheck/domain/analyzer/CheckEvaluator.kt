package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

// One health-check rule: looks at the recorded events and returns its issue, or null when it passes.
interface CheckEvaluator {
    val id: String

    fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState?
}

package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState

// Logs a health-check report when the state changed enough to be worth one.
interface HealthCheckReportService {
    fun autoPublishIfNeeded(state: HealthCheckState)
}

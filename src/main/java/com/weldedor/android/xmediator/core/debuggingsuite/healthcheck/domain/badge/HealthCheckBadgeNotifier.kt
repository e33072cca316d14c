package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.badge

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState

// Shows the health-check badge when a new state brings issues worth showing.
interface HealthCheckBadgeNotifier {
    fun notifyIfNeeded(state: HealthCheckState)
}

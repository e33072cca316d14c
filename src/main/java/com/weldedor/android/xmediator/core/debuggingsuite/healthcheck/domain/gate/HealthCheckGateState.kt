package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate

// Whether health-check events are recorded and analyzed; Pending until the SDK start resolves it.
sealed class HealthCheckGateState {
    object Pending : HealthCheckGateState()

    object Disabled : HealthCheckGateState()

    data class Enabled(
        val debuggingSuiteEnabled: Boolean,
        val analysisEnabled: Boolean,
        val autoBadgeEnabled: Boolean,
    ) : HealthCheckGateState()
}

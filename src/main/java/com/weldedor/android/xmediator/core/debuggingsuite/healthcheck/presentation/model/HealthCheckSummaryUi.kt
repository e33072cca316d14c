package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model

// The health-check summary on the main menus: issue counts by priority, or a failed init.
sealed class HealthCheckSummaryUi {
    object InitFailed : HealthCheckSummaryUi()

    data class Success(
        val highPriorityCount: Int,
        val midPriorityCount: Int,
        val lowPriorityCount: Int,
    ) : HealthCheckSummaryUi()
}

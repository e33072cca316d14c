package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository

// How serious a health-check issue is; the screens map each to one section.
enum class HealthCheckIssueSeverity {
    CRITICAL,
    WARNING,
    INFO,
}

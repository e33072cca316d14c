package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository

/**
 * One piece of evidence behind an issue: how many times it was seen, and what was seen, keyed by
 * name ("adapter", "adType", "placementId", "event", "purchase", "userId", ...).
 */
data class HealthCheckIssueEvidence(
    val count: Int,
    val info: Map<String, Any?>,
)

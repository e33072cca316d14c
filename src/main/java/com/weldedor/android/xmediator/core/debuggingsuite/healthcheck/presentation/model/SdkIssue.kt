package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.internal.MediationNetworkMapping

// One issue as the health-check screen lists it.
data class SdkIssue(
    val title: String,
    val description: String,
    val evidence: List<EvidenceItemUI>,
    val networkMappings: List<MediationNetworkMapping>,
    val severity: HealthCheckIssueSeverity,
)

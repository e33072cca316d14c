package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model

// One collapsible section of the health-check screen, holding the issues of one severity.
data class IssueSection(
    val type: Type,
    val issues: List<SdkIssue>,
    val expanded: Boolean,
) {
    enum class Type {
        BLOCKING,
        RECOMMENDED,
        INFORMATIVE,
    }
}

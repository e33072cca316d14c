/*
 * Holds the health-check screen's state as three fixed sections plus an init-failure flag, and the
 * companion builds the two starting states.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model

// The health-check screen: its three sections, or that the SDK failed to initialize.
data class HealthCheckUiState(
    val blockingSection: IssueSection,
    val recommendedSection: IssueSection,
    val informativeSection: IssueSection,
    val initFailed: Boolean = false,
) {
    companion object {
        /**
         * Every section starts expanded with no issues, and initFailed keeps its false default.
         */
        fun empty(): HealthCheckUiState = HealthCheckUiState(
            IssueSection(IssueSection.Type.BLOCKING, emptyList(), true),
            IssueSection(IssueSection.Type.RECOMMENDED, emptyList(), true),
            IssueSection(IssueSection.Type.INFORMATIVE, emptyList(), true),
        )

        /**
         * Reuses empty() so the sections match it exactly; only initFailed differs.
         */
        fun initFailed(): HealthCheckUiState = empty().copy(initFailed = true)
    }
}

/*
 * Defines what a health-check screen observes and calls. Summary, screen state, share info and
 * feature flags arrive as Flow streams, and user actions go back through the callbacks.
 * Implementations decide how each stream is fed and what each action does.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.HealthCheckShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckSummaryUi
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckUiState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.IssueSection
import kotlinx.coroutines.flow.Flow

interface HealthCheckContract {

    val healthCheckSummary: Flow<HealthCheckSummaryUi>

    val uiState: Flow<HealthCheckUiState>

    val shareInfo: Flow<HealthCheckShareInfo>

    val isHealthCheckEnabled: Flow<Boolean>
    /**
     * Visibility of the auto-badge option and the user's choice are separate streams, so a hidden
     * option can still report enabled.
     */
    val isAutoBadgeOptionVisible: Flow<Boolean>

    val isAutoBadgeEnabledByUser: Flow<Boolean>
    fun onAutoBadgeToggled(enabled: Boolean)

    fun onShareClicked()

    fun onClicked(type: IssueSection.Type)

    fun onCleared()
}

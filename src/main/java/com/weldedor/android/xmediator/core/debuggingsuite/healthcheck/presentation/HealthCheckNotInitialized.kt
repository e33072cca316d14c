/*
 * Implements the contract with fixed values only. Each Flow starts from one constant and every
 * callback is empty. The screen therefore shows an empty state, a summary of zeros and a disabled
 * health check, and user actions change nothing.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.HealthCheckShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckSummaryUi
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.HealthCheckUiState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.presentation.model.IssueSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class HealthCheckNotInitialized : HealthCheckContract {
    override val uiState: Flow<HealthCheckUiState> = MutableStateFlow(HealthCheckUiState.empty())
    /**
     * Share info is derived through HealthCheckShareInfo.from from a default Ready state, not
     * built field by field.
     */
    override val shareInfo: Flow<HealthCheckShareInfo> = MutableStateFlow(
        HealthCheckShareInfo.from(
            HealthCheckState.Ready()
        )
    )
    override val healthCheckSummary: Flow<HealthCheckSummaryUi> = MutableStateFlow(
        HealthCheckSummaryUi.Success(
            highPriorityCount = 0,
            midPriorityCount = 0,
            lowPriorityCount = 0,
        )
    )
    override val isHealthCheckEnabled: Flow<Boolean> = MutableStateFlow(false)
    /**
     * The auto-badge option is reported hidden while the user preference below still reads true.
     */
    override val isAutoBadgeOptionVisible: Flow<Boolean> = MutableStateFlow(false)
    override val isAutoBadgeEnabledByUser: Flow<Boolean> = MutableStateFlow(true)
    override fun onAutoBadgeToggled(enabled: Boolean) {
    }

    override fun onShareClicked() {
    }

    override fun onClicked(type: IssueSection.Type) {
    }

    override fun onCleared() {
    }
}

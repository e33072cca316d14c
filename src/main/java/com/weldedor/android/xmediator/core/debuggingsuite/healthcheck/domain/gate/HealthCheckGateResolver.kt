package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate

import android.app.Application
import android.content.pm.ApplicationInfo
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Decides at SDK start whether the health check runs. It runs when the debugging suite is enabled,
 * in test mode, or in a debuggable build; the badge is offered only in test mode or a debuggable
 * build. When it does not run, the events recorded while the gate was pending are dropped.
 */
internal class HealthCheckGateResolver(
    private val repository: HealthCheckRepository,
) {
    private val state = MutableStateFlow<HealthCheckGateState>(HealthCheckGateState.Pending)
    val gateState: StateFlow<HealthCheckGateState> get() = state

    fun resolve(application: Application, debuggingSuiteEnabled: Boolean, testMode: Boolean) {
        val debuggable = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (debuggingSuiteEnabled || testMode || debuggable) {
            state.value = HealthCheckGateState.Enabled(
                debuggingSuiteEnabled = debuggingSuiteEnabled,
                analysisEnabled = true,
                autoBadgeEnabled = testMode || debuggable,
            )
        } else {
            repository.clear()
            state.value = HealthCheckGateState.Disabled
        }
    }
}

/*
 * Derives observable health-check flows from the gate resolver's state, the repository's issue map
 * and init-failure flag, and the user's badge setting. Each derived flow treats Disabled and
 * Pending gates alike, giving a default Ready() or false. Only an Enabled gate lets stored issues
 * or its own flags through. distinctUntilChanged keeps repeated equal values from reaching
 * collectors. The badge preference and its setter pass straight through to the settings
 * repository.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * isAutoBadgeToggleEnabled is a lambda read on each gate emission, so a toggle change only shows
 * after the gate next emits.
 */
internal class DefaultHealthCheckService(
    private val repository: HealthCheckRepository,
    private val gateResolver: HealthCheckGateResolver,
    private val settingsRepository: HealthCheckSettingsRepository,
    private val isAutoBadgeToggleEnabled: () -> Boolean = { XMediatorToggles.isHealthCheckBadgeToggleEnabled },
) : HealthCheckService {
    // combine waits for a first value from each of the three flows, then recomputes whenever any
    // of them changes.
    override fun observeState(): Flow<HealthCheckState> =
        combine(
            gateResolver.gateState,
            repository.issuesFlow,
            repository.initFailed,
        ) { gate, issues, initFailed ->
            when (gate) {
                is HealthCheckGateState.Enabled -> HealthCheckState.of(issues, initFailed)
                // Issues and initFailed are ignored here, so a Pending gate reports Ready() even
                // if the repository already holds issues.
                HealthCheckGateState.Disabled, HealthCheckGateState.Pending -> HealthCheckState.Ready()
            }
        }.distinctUntilChanged()

    // The option is visible only when debuggingSuiteEnabled, autoBadgeEnabled and the global
    // toggle are all true; any false hides it.
    override fun isAutoBadgeOptionVisible(): Flow<Boolean> =
        gateResolver.gateState.map { gate ->
            when (gate) {
                is HealthCheckGateState.Enabled -> gate.debuggingSuiteEnabled && gate.autoBadgeEnabled && isAutoBadgeToggleEnabled()
                HealthCheckGateState.Disabled, HealthCheckGateState.Pending -> false
            }
        }.distinctUntilChanged()

    override fun isHealthCheckEnabled(): Flow<Boolean> =
        gateResolver.gateState.map { gate ->
            when (gate) {
                is HealthCheckGateState.Enabled -> gate.debuggingSuiteEnabled
                HealthCheckGateState.Disabled, HealthCheckGateState.Pending -> false
            }
        }.distinctUntilChanged()

    // No distinctUntilChanged is needed because a StateFlow already skips equal values.
    override fun isAutoBadgeEnabledByUser(): Flow<Boolean> =
        settingsRepository.autoBadgeEnabledByUser

    override suspend fun setAutoBadgeEnabledByUser(enabled: Boolean) {
        settingsRepository.setAutoBadgeEnabledByUser(enabled)
    }
}

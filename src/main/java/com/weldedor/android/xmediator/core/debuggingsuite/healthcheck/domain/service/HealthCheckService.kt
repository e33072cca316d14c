/*
 * Declares what callers observe about health checks: overall state, whether checks and the
 * auto-badge option are on, and the user's badge preference, which can also be set.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import kotlinx.coroutines.flow.Flow

internal interface HealthCheckService {
    fun observeState(): Flow<HealthCheckState>

    fun isAutoBadgeOptionVisible(): Flow<Boolean>

    fun isHealthCheckEnabled(): Flow<Boolean>

    fun isAutoBadgeEnabledByUser(): Flow<Boolean>

    suspend fun setAutoBadgeEnabledByUser(enabled: Boolean)
}

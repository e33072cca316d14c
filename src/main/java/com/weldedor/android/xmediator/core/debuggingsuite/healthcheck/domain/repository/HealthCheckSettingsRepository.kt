/*
 * Declares the auto-badge preference: callers watch it as a StateFlow and change it through a
 * suspending setter.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository

import kotlinx.coroutines.flow.StateFlow

// Stores the user's preference for the health status auto badge.
internal interface HealthCheckSettingsRepository {
    val autoBadgeEnabledByUser: StateFlow<Boolean>
    suspend fun setAutoBadgeEnabledByUser(enabled: Boolean)
}

/*
 * Keeps the user's choice about the automatic health-check badge in a StateFlow that can be read
 * synchronously, and persists that choice in a preferences DataStore. At construction a coroutine
 * loads the stored value once into the flow. Setting the value updates the flow first and then
 * writes it to disk.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DataStoreHealthCheckSettingsRepository(
    private val dataStore: DataStore<Preferences>,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : HealthCheckSettingsRepository {

    /**
     * Starts as enabled, so readers see true until the background load finishes.
     */
    private val userEnabledState = MutableStateFlow(DEFAULT_AUTO_BADGE_ENABLED_BY_USER)
    override val autoBadgeEnabledByUser: StateFlow<Boolean> = userEnabledState.asStateFlow()

    init {
        // The stored flag is the inverse: a missing entry means the badge is enabled.
        coroutineScope.launch {
            // first() reads a single snapshot, so later DataStore changes made elsewhere never
            // reach the flow.
            val isDisabledByUser = dataStore.data.first()[AUTO_BADGE_DISABLED_KEY] ?: false
            userEnabledState.value = !isDisabledByUser
        }
    }

    override suspend fun setAutoBadgeEnabledByUser(enabled: Boolean) {
        // Set before the edit, so collectors see the change at once while the disk write is still
        // suspended.
        userEnabledState.value = enabled
        dataStore.edit { preferences ->
            if (enabled) {
                // Removing the key instead of storing false makes the enabled state look the same
                // as a store that was never written.
                preferences.remove(AUTO_BADGE_DISABLED_KEY)
            } else {
                preferences[AUTO_BADGE_DISABLED_KEY] = true
            }
        }
    }

    companion object {
        @Deprecated("This is a fallback for safe measure and has no use, tests should prove this")
        const val DEFAULT_AUTO_BADGE_ENABLED_BY_USER = true
        private val AUTO_BADGE_DISABLED_KEY = booleanPreferencesKey("x3m_health_check_auto_badge_disabled")
    }
}

package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class AdQualityTestModeRepository(private val dataStore: PreferencesDataStore) :
    TestModeSource {
    /** Reads the user's forced test mode decision; false when it was never stored. */
    override suspend fun readForcedTestMode(): Boolean =
        dataStore.data.map { it[forcedTestModeKey] }.firstOrNull() ?: false

    /** Stores the user's forced test mode decision; disabling removes the key instead of storing false. */
    suspend fun writeForcedTestMode(enabled: Boolean) {
        dataStore.edit { preferences ->
            if (enabled) {
                preferences[forcedTestModeKey] = true
            } else {
                preferences.remove(forcedTestModeKey)
            }
        }
    }

    private companion object {
        /**
         * This key name is what is persisted. Renaming it would make earlier stored values
         * unreadable.
         */
        val forcedTestModeKey = booleanPreferencesKey("x3m_ad_quality_test_mode_forced")
    }
}

/**
 * Where the forced ad-quality test mode is read from.
 */
internal interface TestModeSource {
    suspend fun readForcedTestMode(): Boolean
}

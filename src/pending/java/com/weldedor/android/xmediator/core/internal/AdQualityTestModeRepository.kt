package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class AdQualityTestModeRepository(private val dataStore: PreferencesDataStore) :
    TestModeSource {
    /** Reads the user's forced test mode decision; false when it was never stored. */
    suspend fun readForcedTestMode(): Boolean =
        dataStore.data.map { it[forcedTestModeKey] }.firstOrNull() ?: false

    private companion object {
        /**
         * This key name is what is persisted. Renaming it would make earlier stored values
         * unreadable.
         */
        val forcedTestModeKey = booleanPreferencesKey("x3m_ad_quality_test_mode_forced")
    }
}

/*
 * Keeps a test-device flag in a preferences DataStore, which save writes and isTestDevice reads
 * back.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class TestDeviceProvider(private val dataStore: PreferencesDataStore) : DebugInfoProvider {
    /**
     * Reads only the first emitted preferences snapshot. A missing key or an empty flow both give
     * false.
     */
    override suspend fun isTestDevice(): Boolean =
        dataStore.data.map { preferences ->
            preferences[isTestDeviceKey] ?: false
        }.firstOrNull() ?: false

    /** Stores the flag the init answer gives; only this key is written. */
    suspend fun save(isTestDevice: Boolean) {
        dataStore.edit { it[isTestDeviceKey] = isTestDevice }
    }

    companion object {
        val isTestDeviceKey = booleanPreferencesKey("is_test_device")
    }
}

/*
 * Reports whether the device is marked as a test device, as stored in preferences.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class TestDeviceChecker(private val dataStore: SafeDataStore) : TestDeviceCheck {

    override suspend fun isTestDevice(): Boolean {
        // Reads only the first emission of the preferences, and an absent key counts as not a test
        // device.
        return dataStore.data.map { it[TEST_DEVICE_KEY] }.first() ?: false
    }

    companion object {
        private val TEST_DEVICE_KEY = booleanPreferencesKey("is_test_device")
    }
}

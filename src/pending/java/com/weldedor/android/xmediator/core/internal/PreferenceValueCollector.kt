/*
 * Turns a Preferences flow into a flow of the test-device setting: each snapshot is reduced to its
 * TEST_DEVICE_KEY value, null when unset, and passed downstream.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceValueCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val testDeviceSetting = value[TestDeviceChecker.TEST_DEVICE_KEY]
        downstream.emit(testDeviceSetting)
    }
}

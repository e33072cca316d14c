/*
 * Adapts a Preferences flow into a value flow: each Preferences emitted forwards only its
 * isTestDeviceKey entry downstream.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceValueCollector2(private val collector: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[isTestDeviceKey])
    }
}

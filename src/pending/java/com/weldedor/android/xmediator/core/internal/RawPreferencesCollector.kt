/*
 * For each Preferences snapshot, forwards the stored device id under DeviceIdStore.idKey, or null
 * when the key is absent.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

private class RawPreferencesCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[DeviceIdStore.idKey])
    }
}

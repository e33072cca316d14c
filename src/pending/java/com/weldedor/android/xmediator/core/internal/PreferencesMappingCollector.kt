package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the value stored under [StoredKeys.mappedKey] of each emitted [Preferences] downstream.
 */
internal class PreferencesMappingCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Preferences> {
    /**
     * Snapshots lacking the key emit null downstream instead of being skipped.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[StoredKeys.mappedKey])
    }
}

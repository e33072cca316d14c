/*
 * Adapts a flow of DataStore Preferences into a flow of the raw JSON string stored under
 * StoredPreferences.VALUE_KEY.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StoredValueCollector(
    private val upstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    /**
     * Emits null upstream when the key is absent.
     */
    override suspend fun emit(value: Preferences) {
        val rawJson = value[StoredPreferences.VALUE_KEY]

        upstream.emit(rawJson)
    }
}

/*
 * Reads one string preference from each emitted Preferences snapshot and forwards it downstream,
 * trying the key suffixed with key.keySuffix before fallbackKey alone.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

internal class StoreKeyFilter(private val collector: FlowCollector<String?>, private val key: WaterfallCache, private val fallbackKey: String) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The suffixed key takes precedence over the plain one
        val preciseKey = value[stringPreferencesKey("$fallbackKey:${key.keySuffix}")]
        val fallback = preciseKey ?: value[stringPreferencesKey(fallbackKey)]
        // Null is emitted when neither key is set, and every snapshot produces an emission, even
        // when the value is unchanged.
        collector.emit(fallback)
    }
}

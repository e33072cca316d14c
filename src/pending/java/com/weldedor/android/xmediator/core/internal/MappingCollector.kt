/*
 * Adapts a collector of strings to accept preferences by forwarding each snapshot's valueKey
 * entry, or null when that entry is absent.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val delegate: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        delegate.emit(value[PreferenceKeys.valueKey])
    }
}

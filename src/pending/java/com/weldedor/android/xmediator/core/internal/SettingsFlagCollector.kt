/*
 * Turns each Preferences snapshot into the Boolean stored under the flag key and emits it to the
 * delegate, emitting null when the key is absent.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that reads the value stored under [SettingsKeys.FLAG]
 * from each emitted [Preferences] and forwards it to [delegate].
 */
class SettingsFlagCollector(private val delegate: FlowCollector<Boolean?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        delegate.emit(value[SettingsKeys.FLAG])
    }
}

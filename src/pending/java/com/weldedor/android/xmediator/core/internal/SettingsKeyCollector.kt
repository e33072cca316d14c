/*
 * Turns each Preferences snapshot into the value under the saved-hosts key and emits it to the
 * delegate, emitting null whenever that key is absent.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that reads the value stored under [SessionRepository.SAVED_HOSTS_KEY]
 * from each emitted [Preferences] and forwards it to [delegate].
 */
class SettingsKeyCollector(private val delegate: FlowCollector<Any?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        delegate.emit(value[SessionRepository.SAVED_HOSTS_KEY])
    }
}

/*
 * Forwards each Preferences snapshot's current-host entry downstream, or null when that key is
 * unset, turning a preferences flow into a host flow.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceValueCollector5(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[HostRepository.currentHostKey])
    }
}

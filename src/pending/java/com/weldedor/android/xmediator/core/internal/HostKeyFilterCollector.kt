/*
 * Adapts a string collector to accept preferences, forwarding only the value under
 * SEGMENTATION_SESSION_CONFIG_KEY, or null when it is absent.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class HostKeyFilterCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[SEGMENTATION_SESSION_CONFIG_KEY])
    }
}

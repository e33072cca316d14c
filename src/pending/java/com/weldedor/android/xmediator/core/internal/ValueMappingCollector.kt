/*
 * Adapts a preferences flow collector into one that forwards only the session config entry,
 * emitting null when that key is absent.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ValueMappingCollector(
    private val delegate : FlowCollector<Any?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val mapped = value[SegmentationConfigReader.sessionConfigKey]
        delegate.emit( mapped)
    }
}

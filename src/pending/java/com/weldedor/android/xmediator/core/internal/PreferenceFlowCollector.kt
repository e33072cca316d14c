/*
 * Adapts a Boolean collector to Preferences by emitting only the child-directed key's value, null
 * when absent.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceFlowCollector(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) = collector.emit(value[ConsentCoordinator.childDirectedKey])
}

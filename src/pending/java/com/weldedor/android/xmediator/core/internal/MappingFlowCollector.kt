/*
 * Adapts a collector of T to accept Preferences by turning each emitted value into T with
 * get(mapper) and forwarding it.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Preferences

internal class MappingFlowCollector<T>(
    private val downstream: FlowCollector<T>,
    private val mapper: Preferences.Mapper
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value.get(mapper))
    }
}

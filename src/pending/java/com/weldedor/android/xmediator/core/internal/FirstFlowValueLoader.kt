/*
 * Returns the first value of a DerivedFlow built over the owner's source flow, or null when that
 * flow emits nothing.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.firstOrNull

internal class FirstFlowValueLoader(
    private val sourceOwner: FlowSourceOwner,
) {

    suspend operator fun invoke(): Any? {
        return DerivedFlow(sourceOwner.source.flow).firstOrNull()
    }
}

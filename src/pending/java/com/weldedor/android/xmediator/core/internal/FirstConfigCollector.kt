/*
 * Returns the first loader state the data store emits through ConvertedFlow, or null if the flow
 * ends empty.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.flow.firstOrNull

internal class FirstConfigCollector(
    private val owner: HostRepository
) {
    suspend fun collect(): LoaderState? = ConvertedFlow(
        owner.dataStore.getLoaderState()
    ).firstOrNull()
}

/*
 * Suspending function object that returns the first value emitted by the owner's DataStore flow,
 * read through CollectorWrapperFlow, or null if the flow emits nothing.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class FirstMappingLoader(
    private val owner: ApiResponseStorage
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        CollectorWrapperFlow(owner.dataStore.data).firstOrNull()
}

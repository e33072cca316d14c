package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Reads only the first stored user context value, or null if the flow completes empty.
 */
internal class FirstMappingLoader(
    private val owner: DataStoreUserContextStorage
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        StoredUserContextFlow(owner.dataStore.data).firstOrNull()
}

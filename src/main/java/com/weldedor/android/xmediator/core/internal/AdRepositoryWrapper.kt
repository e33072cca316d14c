/*
 * Fits loading to the AdapterCallback interface: load logs the repository and placement, then
 * returns whatever the cache handler gives for the load data.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Logs each load and delegates it to the wrapped cache repository.
 */
internal class AdRepositoryWrapper(
    private val cache: SegmentationRequestHandler,
    private val repository: AdContext,
    dispatchers: CoroutineDispatchers
) : AdapterCallback {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
     * children.
     */
    private val scope =
        CoroutineScope(
            context =
            SupervisorJob() + dispatchers.unconfinedDispatcher.value
        )

    override suspend fun load(adLoad: AdLoadData) = run {
        LazyLogger.debug("") { "$repository ad repository load - ${adLoad.placement}" }
        cache.handleLog(adLoad)
    }

    override fun reportError(string: String) {
        scope.launch {

        }
    }
}

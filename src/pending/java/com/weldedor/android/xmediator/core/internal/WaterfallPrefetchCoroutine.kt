package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine that prefetches a waterfall while holding the loader's shared lock.
 */
internal fun AdWaterfallLoader.prefetchWaterfall(request: PrefetchRequest): suspend CoroutineScope.() -> Unit = {
    semaphore.runExclusive("") {
        // Runs under the loader's semaphore, so this fetch never overlaps other work guarded by
        // the same lock.
        val result = waterfallRepository.getWaterfall(waterfallResolverHelper.createRequestDTO(request))
        if (result.b == null || !result.a.n()) {
            waterfallRepositoryLogger.onErrorWaterfallFetchFailed(result)
        }
    }
}

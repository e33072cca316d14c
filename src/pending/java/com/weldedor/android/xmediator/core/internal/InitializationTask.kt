/*
 * Runs SDK initialization through InitRetryHandler and turns the response into an InitOutcome
 * tagged with its fallback source, optionally clearing the disk cache and then refreshing it.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.launch

internal class InitializationTask(
    private val initializer: InitRetryHandler,
    private val target: InitResponse,
) {
    suspend operator fun invoke(): InitOutcome {

        if (XMediatorToggles.isCleanInitCacheEnabled()) {
            initializer.diskCache.clearCache()
        }

        val initTaskResult = initializer.initWithFallback(target)

        val response = initTaskResult.response

        val result = response.toDomain(initTaskResult.fallback)

        // Only a response that used no fallback is cached, and it is saved in a launched coroutine
        // so the return does not wait for the write.
        if (initTaskResult.fallback == FallbackSource.NONE && XMediatorToggles.isInitFallbackWriteEnabled()) {
            val diskCache = initializer.diskCache
            diskCache.scope.launch(diskCache.dispatchers.mainDispatcher) {
                diskCache.save(response)
            }
        }

        initializer.userContextManager?.syncUserContext(
            response.userContextConfig()
                ?.toUserContext(),
        )

        return result
    }
}

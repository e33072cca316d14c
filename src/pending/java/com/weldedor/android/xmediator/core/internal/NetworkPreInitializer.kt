/*
 * Pre-initializes the request's enabled networks in parallel, one async job per network in the
 * caller's scope. The jobs are awaited together, and their results, in enabled-network order, are
 * wrapped in one MediationResult.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class NetworkPreInitializer(
    private val request: PreInitRequest,
    private val mediator: NetworkMediator
) {

    suspend fun preInitialize(scope: CoroutineScope): MediationResult {
        // The logged count includes disabled networks, which are filtered out below.
        XMediatorLogger.info(PreInitLog.TAG) { preInitMessage(request) }

        return request.networks
            .filter { network -> network.enabled }
            .map { network ->
                scope.async { NetworkInitTimeoutJob(request, network, mediator).run() }
            }
            .awaitAll()
            .let { MediationResult(it) }
    }

    private fun preInitMessage(request: PreInitRequest): String =
        "Pre-initializing networks parallel: ${request.networks.size} networks."
}

/*
 * Logs the client- and server-bidding adapters, then loads bidding statuses and tokens for the
 * coordinator and pairs them into one PrebidResult.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class BiddingInstancesCollector(private val owner: PrebidCoordinator) {

    suspend fun collect(scope: CoroutineScope): PrebidResult {
        XMediatorLogger.info(Category.prebid) { owner.describeBiddingInstances() }
        // Both loads start before either is awaited, so they run concurrently in the given scope,
        // and an exception from either one is rethrown at its await.
        val statusDef = scope.async { owner.loadBiddingStatuses() }
        val biddingDef = scope.async { owner.loadBiddingTokens() }
        // Tokens are awaited before statuses
        val tokens = biddingDef.await()
        val status = statusDef.await()
        return PrebidResult(tokens, status)
    }

    private fun PrebidCoordinator.describeBiddingInstances(): String {
        // Providers in any other bidding mode are left out of the log line.
        val instances = AdapterRegistry.providers.filter {
            it.biddingMode == BiddingMode.CLIENT_BIDDING || it.biddingMode == BiddingMode.SERVER_BIDDING
        }
        // For the label L and providers named a and b, this gives "(L) Bidding instances [a,b]".
        return "(${label}) Bidding instances ${instances.joinToString(",", "[", "]", transform = AdapterInstance::toInstanceName)}"
    }

    private fun AdapterInstance.toInstanceName(): CharSequence = name
}

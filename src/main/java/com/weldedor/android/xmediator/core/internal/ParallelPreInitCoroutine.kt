/*
 * Runs mediation pre-initialization. It logs a count of the partners in the init response, then
 * starts each early-init partner's timed initialization as a child coroutine of the caller's
 * scope. It wraps every returned result in a MediationResult.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts only partners flagged earlyInit, all concurrently, and waits for every one before
 * building the result.
 */
internal suspend fun CoroutineScope.parallelPreInit(
    networks: InitResponse,
    settings: InitializationCoordinator,
): MediationResult {
    XMediatorLogger.info(Category.networkPreInit) { networks.preInitMessage() }

    // Results keep the order of the filtered partners, and awaitAll throws if any partner's
    // initialization throws.
    val initializedNetworks = networks.partners
        .filter { it.earlyInit }
        .map { network ->
            async { networkInitWithTimeout(networks, network, settings) }
        }.awaitAll()

    return MediationResult(initializedNetworks)
}

private fun InitResponse.preInitMessage(): String {
    val networksToInitSize = partners.size
    return "Pre-initializing networks parallel: $networksToInitSize networks."
}

/*
 * Loads client-bidding and server-bidding instances concurrently and combines them into an
 * AdInstance2, with server results as preBids and client results as networks. coroutineScope makes
 * a failure in either load cancel the other and propagate to the caller. The log line takes only
 * the appKey from providerSet; the instance names come from AdConfigDefaults.networks, filtered to
 * the two bidding types.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun loadBiddingInstances(providerSet: AdProviderSet): AdInstance2 = coroutineScope {
    XMediatorLogger.info(Category.prebid) { describeBiddingInstances(providerSet) }
    val clientBiddingInstances = async { loadClientBiddingInstances(providerSet) }
    val serverBiddingInstances = async { loadServerBiddingInstances(providerSet) }
    AdInstance2(
        preBids = serverBiddingInstances.await(),
        networks = clientBiddingInstances.await(),
    )
}

private fun describeBiddingInstances(providerSet: AdProviderSet): String {
    val allInstances = AdConfigDefaults.networks
    val biddingInstances = allInstances
        .filter { it.type == InstanceType.CLIENT_BIDDING || it.type == InstanceType.SERVER_BIDDING }
    return "(${providerSet.appKey}) Bidding instances ${biddingInstances.joinToString(",", "[", "]") { it.name }}"
}

/*
 * Selects the client-bidding and client-aggregator partners from the default network list whose
 * bidConfig contains the owner's app id. It logs a warning for each such partner that has no
 * bidConfig. It then runs FetchClientBids with the owner's banner adapter inside a coroutine scope
 * and returns its result.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import kotlinx.coroutines.coroutineScope

internal class ClientBidConfigLoader(
    private val owner: ProviderSetHolder
) {
    private fun noBidConfigMessage(adPartner: AdPartner) = "No bidConfig found for client bidder: ${adPartner.name}"

    suspend fun load(): Any? {
        val partners = AdConfigDefaults.networks
            .filter { it.type == AdPartnerType.CLIENT_BIDDING || it.type == AdPartnerType.CLIENT_AGGREGATOR }
            .filter { adPartner ->
                val hasBidConfig = adPartner.bidConfig != null
                if (!hasBidConfig) {
                    XMediatorLogger.warning(Category.prebid) { noBidConfigMessage(adPartner) }
                }
                hasBidConfig
            }
            .filter { adPartner -> adPartner.bidConfig!!.containsKey(owner.appId) }
        return coroutineScope {
            FetchClientBids(owner.bannerAdapter, partners)()
        }
    }
}

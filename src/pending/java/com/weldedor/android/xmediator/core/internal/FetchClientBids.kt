/*
 * Asks every partner that uses client bidding or client aggregation and has settings for the
 * request's network key for a bid, all at once. It then waits for all of them, drops null results
 * and, behind a toggle, removes skipped errors.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.InstanceError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.fetchClientBids(
    params: BidderScope,
    partners: List<AdPartner>
): List<ClientBidResult> {
    val fetch = partners
        .filter { partner ->
            (partner.biddingType == BiddingType.CLIENT_BIDDING || partner.biddingType == BiddingType.CLIENT_AGGREGATOR) &&
                partner.networkSettings?.containsKey(params.networkKey) == true
        }
        .map { adPartner ->
            async {
                // Each partner runs in its own async child, and awaitAll throws the first failure
                // among them.
                initWithTimeout(params, adPartner)
            }
        }
        .awaitAll()
        .filterNotNull()
    // When the toggle is on, results whose error is InstanceError.Skipped are removed and all
    // other errors are kept.
    return if (XMediatorToggles.filterSkippedClientBids) {
        fetch.filterNot { it.result is Either.Error && (it.result as Either.Error).error is InstanceError.Skipped }
    } else {
        fetch
    }
}

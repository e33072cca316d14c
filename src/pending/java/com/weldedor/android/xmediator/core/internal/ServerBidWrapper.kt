/*
 * Pairs an ad partner with its server bidder network and an init time.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.prebid.adapters.ServerBidderNetwork

data class ServerBidWrapper(
    val partner: AdPartner,
    val serverBidderNetwork: ServerBidderNetwork,
    val initTime: Long
)

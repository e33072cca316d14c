package com.weldedor.android.xmediator.core.internal

/**
 * The bids a waterfall request carries: the bidding partners' server-bid params and the client
 * bids, as the request sends them. The postbid request carries none.
 */
internal data class PlacementInfo(
    val prebids: List<PrebidDto>,
    val bids: List<PrebidDto>,
)

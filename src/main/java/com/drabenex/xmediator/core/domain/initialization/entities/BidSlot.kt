package com.drabenex.xmediator.core.domain.initialization.entities

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * One client-bid slot of a partner (the init answer's partner bid_config): the ad type it bids for
 * (null for a type this SDK does not know), its bid id, the creative kind, the bidding partners and
 * the waterfall instance it stands for.
 */
data class BidSlot(
    val adType: AdType?,
    val bidId: String,
    val bidType: BidType?,
    val partners: List<BidPartner>?,
    val instanceId: String?,
)

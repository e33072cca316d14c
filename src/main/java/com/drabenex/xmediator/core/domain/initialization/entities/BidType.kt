package com.drabenex.xmediator.core.domain.initialization.entities

/**
 * The creative kind a bid slot is bid for; value is the code the init answer's bid_type carries.
 */
enum class BidType(val value: String) {
    MRAID("mraid"),
    VAST("vast"),
}

package com.drabenex.xmediator.core.domain.initialization.entities

/**
 * One partner that bids for a bid slot, named as the init answer names it.
 */
data class BidPartner(val name: String)

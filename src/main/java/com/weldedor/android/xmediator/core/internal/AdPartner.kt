package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot

/**
 * One mediation partner from the init answer: its id and name, the adapter class that implements
 * it, and the parameters the backend sends for it (for example "med_key" or "test"); then its
 * client-bid slots by ad type, the time its initialization may take, whether it starts before the
 * others and how the backend runs it.
 */
data class AdPartner(
    val id: String,
    val name: String,
    val className: String,
    val params: Map<String, Any>,
    val bidConfig: Map<String, List<BidSlot>>? = null,
    val loadTimeout: Long = 5_000,
    val earlyInit: Boolean = false,
    val mode: PartnerMode = PartnerMode.WATERFALL,
)

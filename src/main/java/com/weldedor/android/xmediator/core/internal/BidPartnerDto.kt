package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.initialization.entities.BidPartner
import com.google.gson.annotations.SerializedName

/**
 * One entry of a bid slot's "partners" list in the init answer.
 */
data class BidPartnerDto(
    @SerializedName("name") private val name: String,
) {
    fun toBidPartner() = BidPartner(name)
}

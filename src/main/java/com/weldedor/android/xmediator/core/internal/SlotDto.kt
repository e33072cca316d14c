/*
 * Converts a JSON-keyed bid slot record into the domain BidSlot: the ad type goes through
 * AdType.parse, the bid type becomes an enum, and each partner is mapped with toBidPartner.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.drabenex.xmediator.core.domain.initialization.entities.BidType
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.google.gson.annotations.SerializedName

data class SlotDto(
    @SerializedName("bid_id") private var bidID: String,
    @SerializedName("instance_id") private var instanceId: String?,
    @SerializedName("ad_type") private var adType: String,
    @SerializedName("bid_type") private var bidType: String?,
    @SerializedName("partners") private var bidPartners: List<BidPartnerDto>?
) {

    fun toBidSlot() =
        BidSlot(
            adType = AdType.parse(value = adType),
            bidId = bidID,
            bidType = bidType?.let {
                // Only the MRAID and VAST strings are accepted, and any other value throws through
                // error; a null bid type stays null.
                when (it) {
                    BidType.MRAID.value -> BidType.MRAID
                    BidType.VAST.value -> BidType.VAST
                    else -> error("Unknown BidType: $it")
                }
            },
            partners = bidPartners?.map { it.toBidPartner() },
            instanceId = instanceId
        )
}

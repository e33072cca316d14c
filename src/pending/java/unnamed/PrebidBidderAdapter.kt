/*
 * Adapts one bid source to the bidder interface by resolving it once per getBids call. An error
 * code is passed through. A resolved ad's price and partner id are wrapped into a response tagged
 * with the slot's bid type.
 */
package unnamed

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.drabenex.xmediator.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse

class PrebidBidderAdapter(
private val bidSource: AdResultMapper,
private val bidSlot: BidSlot
) : BidderAdapter {

    override suspend fun getBids(): Either<XMediatorErrorCode, BidderAdapterResponse> {
        return when (val result = bidSource.resolve()) {
            is Either.Error -> result.error.error()
            is Either.Success ->
                result.value.let { ad ->
                    BidderAdapterResponse(
                        ad.price,
                        mapOf("cached_ad" to this.bidSource),
                        mapOf("winner_partner_id" to ad.partnerId),
                        bidSlot.bidType,
                        ad.partnerId
                    )
                }.success()
        }
    }

}

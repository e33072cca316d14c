package unnamed

import android.os.Handler
import android.os.Looper

// Holds either a main-thread Handler or a bidding controller, depending on the constructor used.
internal class BiddingBridge(private val controller: Any) : BidLoader {

    /**
     * The no-arg form wraps a main-looper Handler, which is the only case clearCallbacks works
     * with.
     */
    constructor() : this(Handler(Looper.getMainLooper()))

    override suspend fun requestResult(auctionId: String, zoneId: String): Boolean {
        // Works only when the controller is a ResultCallback2, and the engine's answer must be a
        // Boolean.
        return (controller as ResultCallback2).engine.call(
            "loadBid",
            "HYPRBiddingController",
            "['$auctionId', '$zoneId']"
        ) as Boolean
    }

    fun clearCallbacks() {
        (controller as Handler).removeCallbacksAndMessages(null)
    }
}

package com.drabenex.xmediator.mediation.applovin.max.aps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The APS bid the app hands over is read once per slot by the MAX postbid adapter's next load,
 * under the key that says whether it is a response or an error; the latest hand-off wins.
 */
class MaxMediationAPSTest {

    @Test
    fun latestHandOffPerSlotIsReadOnce() {
        MaxMediationAPS.setAdResponse("slot-a", "bid-1")
        MaxMediationAPS.setAdError("slot-a", "no-fill")
        MaxMediationAPS.setAdResponse("slot-b", "bid-2")

        assertEquals(Pair("amazon_ad_error", "no-fill"), MaxMediationAPS.popResponseFor("slot-a"))
        assertNull(MaxMediationAPS.popResponseFor("slot-a"))
        assertEquals(Pair("amazon_ad_response", "bid-2"), MaxMediationAPS.popResponseFor("slot-b"))
    }
}

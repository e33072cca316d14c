/*
 * Keeps one APS result per slot id until it is read. Each setter stores the payload paired with a
 * fixed key string, one for a response and one for an error. popResponseFor then returns that
 * entry and removes it. The map is concurrent, so setting and popping can run on different
 * threads.
 */
package com.drabenex.xmediator.mediation.applovin.max.aps

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentHashMap
import unnamed.applovinAps

object MaxMediationAPS {
    // Latest APS result per slot id, taken out once by popResponseFor.
    private val pendingResponses = ConcurrentHashMap<String, Pair<String, Any>>()

    @JvmStatic
    fun setAdResponse(slotId: String, response: Any) {
        XMediatorLogger.info(Category.applovinAps) { "APS setAdResponse for slotId $slotId" }
        // Replaces any earlier response or error for this slot, so only the latest call survives.
        pendingResponses[slotId] = Pair("amazon_ad_response", response)
    }

    @JvmStatic
    fun setAdError(slotId: String, error: Any) {
        XMediatorLogger.info(Category.applovinAps) { "APS setAdError for slotId $slotId" }
        pendingResponses[slotId] = Pair("amazon_ad_error", error)
    }

    /**
     * Returns null when nothing was set for the slot or the entry was already popped.
     */
    internal fun popResponseFor(slotId: String): Pair<String, Any>? = pendingResponses.remove(slotId)
}

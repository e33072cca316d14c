package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.caching.ExpirationReason

import kotlinx.coroutines.delay

/**
 * Auction-TTL expiration timer.
 * Sleeps for [ttlSeconds] and then posts [AdEvent.ExpireEvent] with
 * [ExpirationReason.TTL_EXPIRED] to the ad controller.
 * A job cancelled mid-sleep never fires the expiration step.
 */
class ExpirationTimerCoroutine(
    private val ttlSeconds: Int,
    private val auctionId: String,
    private val controller: AdController,
) {

    suspend fun run() {
        // Int times Long multiplies as Long, so large TTLs cannot overflow Int. For example, 3600
        // gives 3,600,000 ms. Zero or negative fires at once.
        delay(ttlSeconds * 1000L)
        // Reached only when the sleep finishes without cancellation.
        MiscHelpers.logError("Expiration timer fired: auctionId=", auctionId)
        controller.handleEvent(AdEvent.ExpireEvent(ExpirationReason.TTL_EXPIRED))
    }
}

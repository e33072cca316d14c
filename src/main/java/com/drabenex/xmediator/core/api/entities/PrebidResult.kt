/*
 * Both cases keep bidder name, bid id, extras and latency; only a success has an eCPM, and only a
 * failure has an InstanceError.
 */
package com.drabenex.xmediator.core.api.entities

import kotlin.time.Duration

/**
 * The bid of one prebid bidder, or why it gave none.
 */
sealed class PrebidResult {

    data class SuccessResult(
        val bidderName: String,
        val bidId: String,
        val extras: Map<String, Any?>,
        val bidEcpm: Float,
        val latencyInMillis: Duration,
    ) : PrebidResult()

    data class FailureResult(
        val bidderName: String,
        val bidId: String,
        val extras: Map<String, Any?>,
        val latencyInMillis: Duration,
        val error: InstanceError,
    ) : PrebidResult()
}

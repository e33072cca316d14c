/*
 * Holds a bidder's identifier and name as a plain value pair.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ServerBidConfiguration(
    val bidderId: String,
    val bidderName: String
)

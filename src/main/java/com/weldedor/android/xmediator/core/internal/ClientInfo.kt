package com.weldedor.android.xmediator.core.internal

/**
 * The init answer's timings in milliseconds: how long a network's initialization may take, how
 * long an auction may take, and how long a paced request sleeps.
 */
internal data class ClientInfo(
    val initTimeout: Long,
    val auctionTimeout: Long,
    val pacingSleepDuration: Long,
)

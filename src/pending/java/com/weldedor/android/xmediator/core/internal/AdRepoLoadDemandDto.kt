/*
 * Load-demand counters: total, deferred and pending requests, plus optional average and maximum
 * resolution waits in milliseconds.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

data class AdRepoLoadDemandDto(
    @cb6("r") val requests: Long,
    @cb6("rd") val deferredRequests: Long,
    @cb6("rp") val pendingRequests: Long,
    @cb6("res_av") val resolutionWaitAverageMillis: Long?,
    @cb6("res_mx") val resolutionWaitMaxMillis: Long?
)

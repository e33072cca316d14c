/*
 * Load-demand counters: total, deferred and pending requests, plus optional average and maximum
 * resolution waits in milliseconds.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class AdRepoLoadDemandDto(
    @SerializedName("r") val requests: Long,
    @SerializedName("rd") val deferredRequests: Long,
    @SerializedName("rp") val pendingRequests: Long,
    @SerializedName("res_av") val resolutionWaitAverageMillis: Long?,
    @SerializedName("res_mx") val resolutionWaitMaxMillis: Long?
)

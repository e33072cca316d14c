/*
 * Holds one adapter's waterfall settings as an immutable value with one derived flag.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

internal data class WaterfallAdapterConfiguration(
    val id: String,
    val name: String,
    val classname: String,
    val mediationKey: MediationKey,
    val reportSubNetwork: Boolean,
    val enableAutoRefresh: Boolean,
    val params: Map<String, Any?>,
    val ecpm: Float,
    val timeout: Duration,
    val confidence: Int,
    val notifyParams: Map<String, Any?>?,
    val mode: AdapterMode,
    val priority: Int,
    val cacheableFlag: Boolean,
) {
    /**
     * True only when cacheableFlag is set and mode is SERVER_BIDDING; a cacheable adapter in any
     * other mode gives false.
     */
    val serverBiddingCacheable: Boolean = cacheableFlag && mode == AdapterMode.SERVER_BIDDING
}

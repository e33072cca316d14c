package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

/**
 * A waterfall as the backend answered it for one ad lifecycle: its instances in order, the
 * confidence threshold and timeout, the auto-refresh policy, the notify params, the next phase,
 * whether server-bid instances are cached, and the prefetch time budget.
 */
internal data class Waterfall3(
    val id: String,
    val lifecycle: AdLifecycle,
    val instances: List<WaterfallAdapterConfiguration>,
    val confidence: Int,
    val timeout: Long,
    val autoRefresh: AutoRefreshPolicy,
    val notifyParams: Map<String, Any>?,
    val nextPhase: Phase?,
    val cacheServerBids: Boolean,
    val info: WaterfallMetadata,
    val prefetchTimeBudget: Duration?,
)

package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration.Companion.milliseconds

internal object AdRequestMapper {

    /**
     * Builds a [Waterfall3] from a [WaterfallResponseDTO] and the [AdLifecycle] of the request.
     */
    @JvmStatic
    fun map(response: WaterfallResponseDTO, options: AdLifecycle): Waterfall3 {
        val instances = response.instances.map { it.toWaterfallAdapterConfiguration() }

        // Without a confidence block, confidence is -1 and timeout is Long.MAX_VALUE. The value is
        // truncated to int.
        val confidence = response.confidence?.threshold?.toInt() ?: -1
        val timeout = response.confidence?.timeout ?: Long.MAX_VALUE

        // An auto-refresh of 0 means no auto-refresh.
        val effectiveAutoRefresh = response.autoRefresh?.takeIf { it != 0L }

        // A missing or zero auto-load delay falls back to 1.
        val effectiveAutoLoadDelay = response.autoLoadDelay?.takeIf { it != 0L } ?: 1L

        // A null or zero auto-refresh gives NoAutoRefresh and the load delay goes unused. For
        // example, autoRefresh 30 with no delay gives TimedAutoRefresh(30, 1).
        val autoRefresh: AutoRefreshPolicy = if (effectiveAutoRefresh == null) NoAutoRefresh else
            TimedAutoRefresh(effectiveAutoRefresh, effectiveAutoLoadDelay)

        val nextPhase = response.nextPhase?.toPhase()

        // A missing flag means no server-bid caching.
        val cacheServerBids = response.serverBidsInstanceCaching ?: false

        val info = WaterfallMetadata(response.cacheReason)

        // extraTime is read as milliseconds. Without it there is no prefetch time budget.
        val prefetchTimeBudget = response.extraTime?.milliseconds

        return Waterfall3(
            response.waterfallId,
            options,
            instances,
            confidence,
            timeout,
            autoRefresh,
            response.notifyParams,
            nextPhase,
            cacheServerBids,
            info,
            prefetchTimeBudget,
        )
    }
}

/*
 * Logs every reported ad expiration and, only when the reason is BlockedByAdQuality, builds an
 * AdExpiration from the placement and adds an AdExpired event to the analytics batch; any other
 * reason is logged and dropped. The batch send runs in a coroutine launched from trackExpired, so
 * the caller returns at once. trackBlocked is a top-level function that reads analytics and config
 * straight off the tracker it is handed.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class ExpirationTracker(
    internal val analytics: BatchProcessor,
    internal val config: SdkEventFactory,
    clock: SessionEventsLogger,
    dispatchers: CoroutineDispatchers,
) : AdExpirationTracker {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later ones, and the
     * empty handler swallows uncaught exceptions, so a failed send is neither reported nor
     * retried.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + dispatchers.unconfinedDispatcher.value + CoroutineExceptionHandler { _, _ -> }
    )
    private val clock: SessionEventsLogger = clock

    override fun trackExpired(placement: AdPlacement, info: AdapterExpirationInfo) {
        XMediatorLogger.info(Category.adExpiration) { describeTrackExpired(placement, info) }
        when (info.reason) {
            is ExpirationReason.BlockedByAdQuality -> {
                scope.launch { trackBlocked(placement, this@ExpirationTracker, info) }
            }
            else -> {
                XMediatorLogger.info(Category.adExpiration) { describeUnknownExpiration(info) }
            }
        }
    }
}

/**
 * Sends the expiration event of an ad ad quality blocked to the events batch.
 */
internal suspend fun trackBlocked(placement: AdPlacement, tracker: ExpirationTracker, info: AdapterExpirationInfo) {
    val expiration = AdExpiration(
        placementId = placement.placementId,
        adType = placement.adType,
        lifecycleId = placement.lifecycleId,
        instanceId = placement.currentInstance()?.config?.instanceId,
        reason = (info.reason as? ExpirationReason.BlockedByAdQuality)?.reason,
    )
    tracker.analytics.addEvent(tracker.config.createEvent(null, AdEvent.AdExpired, expiration))
}

internal fun describeTrackExpired(placement: AdPlacement, info: AdapterExpirationInfo): String =
    "trackExpired for lifecycleId: ${placement.lifecycleId} - $info"

private fun describeUnknownExpiration(info: AdapterExpirationInfo): String =
    "Unknown expiration reason: ${info.reason}. Won't track event."

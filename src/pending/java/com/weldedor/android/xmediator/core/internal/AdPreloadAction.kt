package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that asks the [SmartLoadManager] held by [host] to pre-request
 * an ad of [adType], forwarding [delayMs].
 */
class AdPreloadAction(
    private val host: SmartLoadManager2,
    private val adType: AdType,
    private val delayMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delayMs is forwarded unchanged; any waiting is left to preRequestAd, not done in this
        // block.
        host.manager.preRequestAd(adType = adType, delayMs = delayMs)
    }
}

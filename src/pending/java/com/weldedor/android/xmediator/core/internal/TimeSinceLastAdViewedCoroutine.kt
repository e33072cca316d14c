/*
 * Records the clock time at which an ad of a given type was last viewed, both in memory and in
 * storage.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withContext

internal suspend fun TimeSinceLastAdViewedCoroutine(owner: AdViewTracker, adType: AdType) {
    // Throws ClassCastException if the owner's domain is not a DefaultContextProvider.
    val contextProvider = owner.domain as DefaultContextProvider
    // When the toggle is off, nothing is recorded in memory or in storage.
    if (!XMediatorToggles.isTimeSinceLastAdViewedEnabled()) return

    val now = contextProvider.clock.currentTimeMillis()
    // Creates the concurrent map on first use and stores it back on the provider, so later calls
    // reuse it.
    val timeSinceLastViewedByAdType = contextProvider.timeSinceLastViewedByAdType ?: ConcurrentHashMap<AdType, Duration>().also {
        contextProvider.timeSinceLastViewedByAdType = it
    }
    timeSinceLastViewedByAdType[adType] = now.milliseconds
    // The caller suspends until the value has been saved on the provider's coroutine context.
    withContext(contextProvider.contextProvider) {
        contextProvider.saveLastAdViewed(adType, now)
    }
}

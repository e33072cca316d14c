package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun BannerViewabilityImpressionTracker.refreshTimerLoop() {
    while (coroutineContext.isActive) {
        delay(config.intervalMillis)
        // Paused ticks neither re-check viewability nor advance the timer, so paused time is
        // excluded.
        if (paused.get()) continue
        val newTrack = viewabilityChecker.check(config.criteria)
        // A change in viewability state restarts timing from zero against the new state's limit.
        if (newTrack != trackingState) {
            trackingState = newTrack
            ready = false
            timer = when (newTrack) {
                SecondaryViewability -> ImpressionTimer(
                    limitM = config.secondaryLimitMillis,
                    frequency = config.intervalMillis
                )
                PrimaryViewability -> ImpressionTimer(
                    limitM = config.primaryLimitMillis,
                    frequency = config.intervalMillis
                )
                NoViewability -> null
            }
        }
        // With intervalMillis 200, each active tick adds 200 ms to elapsed.
        timer?.let { it.elapsed += it.frequency }
        notifyImpressionIfReached()
    }
}

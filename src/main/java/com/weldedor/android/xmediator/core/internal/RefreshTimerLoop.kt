package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Measures the view every interval; a change of visibility restarts the count against the new
 * state's limit (the impression time when nothing covers the view, the view-error threshold when
 * part of it is covered or cut off), and each active tick counts one interval.
 */
internal suspend fun BannerViewabilityImpressionTracker.refreshTimerLoop() {
    while (coroutineContext.isActive) {
        delay(config.interval)
        // Paused ticks neither re-check viewability nor advance the timer, so paused time is
        // excluded.
        if (paused.get()) continue
        val newTrack = viewabilityChecker.check(config.minVisibleArea)
        // A change in viewability state restarts timing from zero against the new state's limit.
        if (newTrack != trackingState) {
            trackingState = newTrack
            ready = false
            timer = when (newTrack) {
                Obstructed -> ImpressionTimer(
                    threshold = config.viewErrorThreshold,
                    interval = config.interval
                )
                NotObstructed -> ImpressionTimer(
                    threshold = config.time,
                    interval = config.interval
                )
                NotVisible, NotEvaluated -> null
            }
        }
        // With an interval of 200, each active tick adds 200 ms to elapsed.
        timer?.let { it.elapsed += it.interval }
        notifyImpressionIfReached()
    }
}

package com.chartboost.sdk.impl

import kotlinx.coroutines.delay

/**
 * Test hook that dismisses the ad [delayMs] milliseconds after it is armed,
 * by posting [AdEvent.DismissEvent] to the controller.
 */
class AutoDismissCoroutine(
    private val delayMs: Long,
    private val controller: AdController,
) {

    suspend fun run() {
        // Logged before the wait so the arming shows even if the job is cancelled.
        Logger2.warning("Auto-dismiss test hook: ARMED, this ad will self-dismiss in ${delayMs}ms")
        // Zero or negative delays return at once, dismissing immediately.
        delay(delayMs)
        Logger2.info("Auto-dismiss test hook: firing programmatic dismissal after ${delayMs}ms")
        // Reached only when the wait was not cancelled.
        controller.handleEvent(AdEvent.DismissEvent)
    }
}

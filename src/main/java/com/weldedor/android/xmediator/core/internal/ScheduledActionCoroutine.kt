/*
 * Polls a scheduler's remaining delay every 200 ms until it is no longer positive, then runs the
 * action and cancels the scheduler.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay

internal class ScheduledActionCoroutine(
    private val waiter: DelayedActionScheduler,
    private val action: suspend () -> Unit,
) {
    suspend fun run() {
        // The delay is re-read on every tick. For example, 500 takes three ticks and ends at -100.
        while (waiter.delayMillis.get() > 0) {
            delay(PEND_INTERVAL)
            waiter.delayMillis.addAndGet(-PEND_INTERVAL)
        }
        action.invoke()
        waiter.cancel()
    }

    companion object {
        private const val PEND_INTERVAL = 200L
    }
}

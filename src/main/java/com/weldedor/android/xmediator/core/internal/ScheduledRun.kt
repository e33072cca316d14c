/*
 * Waits out a scheduler's remaining time in delay-sized steps, then runs the action once and
 * cancels the scheduler.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay

internal class ScheduledRun(private val trigger: AutoLoadScheduler, val action: () -> Unit) {
    companion object {
        private fun describeTrigger(scheduler: AutoLoadScheduler) = "Triggering ${scheduler.name}..."
    }

    suspend fun run() {
        // Example: 2500 ms remaining with 1000 ms steps takes three waits.
        while (trigger.remainingMillis.get() > 0) {
            delay(trigger.delayMillis)
            trigger.remainingMillis.addAndGet(-trigger.delayMillis)
        }
        trigger.log { describeTrigger(trigger) }
        action()
        trigger.cancel()
    }
}

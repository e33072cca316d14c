package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.delay

/**
 * Waits until the trigger's remaining time has run out, then calls action().
 */
internal class TriggerDrainJob(
    private val trigger: DelayedTask,
    private val action: () -> Unit,
) {

    suspend operator fun invoke() {

        // Checked before each tick, so a value at or below zero fires at once; time added
        // meanwhile extends the wait.
        while (trigger.remainingMs.get() > 0) {

            // wait one interval
            delay(TICK_MS)

            // Example: 500 ms goes 300, 100, -100, so it fires after three ticks (about 600 ms).
            trigger.remainingMs.addAndGet(-TICK_MS)
        }

        trigger.log { describeTriggering(trigger) }

        action()

        trigger.onTriggered()
    }

    private companion object {
        fun describeTriggering(task: DelayedTask) = "Triggering ${task.name}..."

        private const val TICK_MS = 200L
    }
}

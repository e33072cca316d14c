/*
 * Waits out whatever is left of the owner's close delay, checks that the scope is still active,
 * records a start time and then runs the task on the owner's lazy context.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class DelayedLaunchCoroutine(
    private val owner: FullscreenDetector,
    private val clock: LaunchClock,
    private val task: LaunchClock
) {
    suspend fun run(scope: CoroutineScope) {
        // With closeDelayMs 1000 and 300 ms elapsed, this waits 700 ms; a zero or negative
        // remainder makes delay return at once.
        val remainingDelay = owner.closeDelayMs - owner.resumeTimer.elapsedMs()
        delay(remainingDelay)
        // Stops here if the scope was cancelled during the wait, so the task never starts late.
        scope.ensureActive()
        val start = clock.currentTimeMs()
        withContext(owner.config.lazyContext.value) {
            invokeTask(owner, task, start)
        }
    }
}

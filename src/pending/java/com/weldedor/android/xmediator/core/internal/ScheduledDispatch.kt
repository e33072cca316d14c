/*
 * Waits out whatever remains of the show delay, then runs ShowAdCoroutine on the configured
 * context. A negative remainder makes delay return at once; ensureActive stops the show if the
 * scope was cancelled during the wait.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class ScheduledDispatch constructor(
    private val state: FullscreenDetector,
    private val clock: Clock,
    private val dispatchJob: Clock,
) {
    suspend fun dispatch(scope: CoroutineScope) {
        // With showDelayMs 500 and 200 ms already elapsed, this waits 300 ms.
        delay(state.showDelayMs - state.registerTimer.elapsedMillis())
        scope.ensureActive()
        val startedAt = clock.now()
        withContext(state.config.context.value, ShowAdCoroutine(state, dispatchJob, startedAt))
    }
}

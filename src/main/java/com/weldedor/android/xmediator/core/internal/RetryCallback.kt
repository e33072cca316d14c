package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One retry a NetworkAwareRetryGate holds: its delay (key), the action still to run (callback),
 * the job waiting to run it and whether the gate lets it run.
 */
internal class RetryCallback(private val scope: CoroutineScope) {
    @Volatile
    var enabled: Boolean = true

    @Volatile
    var job: Job? = null

    @Volatile
    var callback: (suspend () -> Unit)? = null

    val key = AtomicLong(0L)

    /**
     * Replaces the waiting job with one that runs callback after delayMillis; the action is taken
     * off before it runs, so the gate doesn't run it again.
     */
    fun reschedule(delayMillis: Long, callback: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            this@RetryCallback.callback = null
            callback()
        }
    }
}

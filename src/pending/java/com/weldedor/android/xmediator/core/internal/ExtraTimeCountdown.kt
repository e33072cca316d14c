/*
 * Waits out an extra-time window and then cancels every job tracked in the shared ExtraTimeState.
 * It cancels the single pending job first and then all jobs in its registry.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * A handle to a single extra-time countdown.
 *
 * Calling [run] suspends for [timeout] and then finishes the countdown by cancelling the pending
 * job and every job of the registry, which is cleared.
 */
internal class ExtraTimeCountdown(
    private val timeout: Duration,
    private val timers: ExtraTimeState,
) {
    suspend fun run() {
        XMediatorLogger.debug(Category.extraTime) { waitingMessage(timeout) }
        // delay is cancellable, so if the calling coroutine is cancelled while waiting, none of
        // the cancellation below runs.
        delay(timeout)
        XMediatorLogger.debug(Category.extraTime) { finishedMessage() }
        timers.job?.cancel()
        timers.job = null
        // values is a live view of the map, so it is copied before clear() and the jobs are
        // cancelled from the copy after the registry is empty.
        val jobs = timers.registry.jobs.values.toList()
        timers.registry.jobs.clear()
        jobs.forEach { it.cancel() }
    }

    private fun waitingMessage(timeout: Duration): String {
        return "Extra time: waiting for $timeout"
    }

    private fun finishedMessage(): String {
        return "Extra time: finished for timeout"
    }
}

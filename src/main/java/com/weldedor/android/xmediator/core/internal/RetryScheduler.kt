package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Schedules delayed work using a coroutine-based scheduler, allowing for pausing and resuming.
 *
 * @property delayMs time of the delay between attempts. Each time is set using [schedule]. The delay is stored in milliseconds and milliseconds is the time unit being used by [delay].
 * @property onRetry action to be taken once the defined delay is finished.
 */
class RetryScheduler(
    private val coroutineContext: CoroutineContext,
    private val name: String,
    private val tag: String,
    scope: Flow<Boolean>,
) {

    /**
     * resume only reschedules while this is set; stop clears it.
     */
    var onRetry: (() -> Unit)? = null

    /**
     * Keeps the last delay so resume can relaunch with it.
     */
    private val delayMs = AtomicLong(0L)
    private var paused: Boolean = false
    private var scheduledJob: Job? = null
    private var running = true
    private val scope: CoroutineScope = CoroutineScope(coroutineContext)

    init {
        // distinctUntilChanged drops repeated values, so only a change in the flow pauses or
        // resumes: true resumes, false pauses.
        scope.distinctUntilChanged().onEach {
            if (it) {
                resume()
            } else {
                pause()
            }
        }.launchIn(this.scope)
    }

    fun schedule(delay: Long) {
        // Cancelling first keeps at most one pending retry.
        scheduledJob?.cancel()
        delayMs.set(delay)
        paused = false

        // While paused the delay is recorded but nothing is launched; resume launches it later.
        if (running) {
            logDebug { scheduleMessage(name, delay) }
            scheduledJob = scope.launch {
                kotlinx.coroutines.delay(delayMs.get())
                onRetry?.invoke()
            }
        }
    }

    /**
     * Cancels this schedule if it was launched
     */
    fun pause() {
        logDebug { pausedMessage(name) }
        running = false
        // delayMs is kept, so a later resume waits the full delay again, not the time left.
        scheduledJob?.cancel()
    }

    /**
     * Restarts this schedule if [pause] was called and it had an operation pending.
     */
    fun resume() {
        logDebug { resumedMessage(name) }
        // Relaunches only when no job is active and onRetry is set.
        running = true
        // If scheduledJob was cancelled when pause() was called, we need to resume it when it resumes
        if (scheduledJob?.isActive != true && onRetry != null) schedule(delayMs.get())
    }

    /**
     * Ends and cancels all work of this scheduler.
     */
    fun stop() {
        // Cleared first so a later resume cannot schedule again.
        onRetry = null
        delayMs.set(0L)
        if (scheduledJob?.isActive == true) {
            logDebug { stoppedMessage(name) }
            scheduledJob?.cancel()
        }
        // When the context holds a Job, this also ends the flow collection started in init; the
        // scheduler cannot be used again.
        coroutineContext.cancel()
    }

    private fun logDebug(message: () -> String) =
        XMediatorLogger.debug(Category.banner) { "($tag) ${message()}" }

    companion object {
        private fun scheduleMessage(name: String, delay: Long) = "Scheduling $name in $delay ms"
        private fun pausedMessage(name: String) = "$name is now paused"
        private fun resumedMessage(name: String) = "$name is now resumed"
        private fun stoppedMessage(name: String) = "$name has been stopped"
    }
}

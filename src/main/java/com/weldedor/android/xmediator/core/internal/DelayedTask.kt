/*
 * Runs one action after a delay on a coroutine, and lets callers pause, resume and stop it. Each
 * schedule call cancels the previous job and stores the delay and the action. Because they are
 * stored, resume can start the same action again after a pause, and while paused, schedule only
 * stores them. Stop clears the stored action and delay, so a later resume has nothing to run.
 * Status lines go to the banner debug log with the tag in front.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedTask(
    private val context: CoroutineContext,
    private val name: String,
    private val tag: String
) {
    companion object {
        fun scheduledMessage(task: DelayedTask, delay: Long): String {
            return "Scheduling ${task.name} in $delay ms"
        }

        fun pausedMessage(task: DelayedTask): String = "${task.name} is now paused"
        fun resumedMessage(task: DelayedTask): String = "${task.name} is now resumed"
        fun stoppedMessage(task: DelayedTask): String = "${task.name} has been stopped"
        fun prefixedMessage(task: DelayedTask, function: () -> String): String = "(${task.tag}) ${function()}"
    }

    private var retriedAction: (() -> Unit)? = null
    private var job: Job? = null
    private val scheduledDelay = AtomicLong(0)
    /**
     * Starts true; while it is false, schedule records the action but launches nothing.
     */
    private var active = true

    fun schedule(delay: Long, function: () -> Unit) {
        job?.cancel()
        scheduledDelay.set(delay)
        retriedAction = function
        if (active) {
            logWithPrefix { scheduledMessage(this, delay) }
            job = CoroutineScope(context).launch {
                delay(scheduledDelay.get())
                function()
            }
        }
    }

    fun pause() {
        logWithPrefix { pausedMessage(this) }
        active = false
        job?.cancel()
    }

    fun resume() {
        logWithPrefix { resumedMessage(this) }
        active = true

        // A job cancelled by pause reports inactive, so the stored action is launched again with
        // the full stored delay, not the time that was left.
        val isJobActiveOrPending = job?.isActive ?: false
        if (isJobActiveOrPending.not()) {
            retriedAction?.let { schedule(scheduledDelay.get(), it) }
        }
    }

    fun stop() {
        retriedAction = null
        scheduledDelay.set(0)
        if (job?.isActive == true) {
            logWithPrefix { stoppedMessage(this) }
            job?.cancel()
        }
    }

    private fun logWithPrefix(function: () -> String) {
        XMediatorLogger.debug(Category.banner) {
            prefixedMessage(this, function)
        }
    }
}

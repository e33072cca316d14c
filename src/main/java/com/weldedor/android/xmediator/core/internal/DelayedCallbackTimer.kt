package com.weldedor.android.xmediator.core.internal

import android.os.Handler
import android.os.Looper
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlin.time.Duration

/**
 * One-shot timer on the main thread. Only the first start counts, and the callback runs at most
 * once.
 */
internal class DelayedCallbackTimer(val duration: Duration) {
    var callback: (() -> Unit)? = null
    var started: Boolean = false
    var finished: Boolean = false

    // The task is posted to the main looper, so the callback runs on the main thread whatever
    // thread calls start.
    val handler: Handler = Handler(Looper.getMainLooper())

    fun start(function0: () -> Unit) {
        // Later start calls are ignored, even after cancel or fire, so a timer cannot be
        // restarted.
        if (started) {
            return
        }
        started = true
        callback = function0
        handler.postDelayed({ fire(this) }, duration.inWholeMilliseconds)
    }

    fun cancel() {
        // With the toggle off, the callback reference stays held after cancel. Setting finished
        // still stops fire from running it.
        if (XMediatorToggles.clearTimeControlCallbackOnCancel) {
            callback = null
        }
        // The posted task stays queued on the handler; fire checks this flag instead.
        finished = true
    }

    companion object {
        fun fire(delayedCallbackTimer: DelayedCallbackTimer) {
            if (delayedCallbackTimer.finished) {
                return
            }
            delayedCallbackTimer.callback?.invoke()
            // Cleared after the call, so a repeated fire does nothing and the reference is dropped.
            delayedCallbackTimer.callback = null
            delayedCallbackTimer.finished = true
        }
    }
}

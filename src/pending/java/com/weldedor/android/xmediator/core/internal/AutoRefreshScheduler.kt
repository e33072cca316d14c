/*
 * Counts remainingMs down in 200 ms ticks and invokes a refresh callback when it reaches zero,
 * pausing while the app is in the background or the SDK is not initialized. Collectors on the
 * foreground and SDK state flows update the flags and call reevaluateSchedule. That method
 * relaunches the countdown for pendingAction or cancels the job. Callers set pendingAction and
 * remainingMs, and cancelSchedule clears both.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.fullscreen.autoloadingAd
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class AutoRefreshScheduler(
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    ),
    val name: String?,
    val tag: String,
    adSdkInitializer: AdSdkInitializer
) {
    var scheduledJob: Job? = null
    var pendingAction: (() -> Unit)? = null
    val remainingMs = AtomicLong(0L)
    val delayMs = 200L

    /**
     * Fixed at true, so only foreground and connected change the outcome.
     */
    val resumed: Boolean = true
    var foreground: Boolean = true
    var connected: Boolean = adSdkInitializer.isInitialized()

    init {
        val foregroundMonitor = ForegroundMonitor()

        foregroundMonitor.foregroundFlow
            .onEach { event ->
                foreground = event == LifecycleEvent.Foreground
                reevaluateSchedule()
            }.launchIn(scope)

        adSdkInitializer.stateFlow
            .onEach { sdkState ->
                connected = sdkState.isInitialized
                reevaluateSchedule()
            }.launchIn(scope)
    }

    fun cancelSchedule() {
        pendingAction = null
        remainingMs.set(0L)
        scheduledJob?.takeIf { it.isActive }?.let {
            logAction { "$name has been stopped" }
            it.cancel()
        }
    }

    fun reevaluateSchedule() {
        val shouldRun = resumed && foreground && connected
        val job = scheduledJob
        // Relaunches only when no job is active, so two countdowns never run together.
        if (shouldRun && (job == null || !job.isActive)) {
            if (pendingAction != null) {
                logAction { "$name resuming schedule. resumed=$resumed, foreground=$foreground, connected=$connected, remaining=${remainingMs.get()} ms" }
            }
            pendingAction?.let { scheduleNextAction(it) }
        } else if (!shouldRun) {
            if (pendingAction != null) {
                logAction { "$name paused by state. resumed=$resumed, foreground=$foreground, connected=$connected, remaining=${remainingMs.get()} ms" }
            }
            // remainingMs is kept, so a later resume continues with the time left.
            job?.cancel()
        }
    }

    fun scheduleNextAction(onAutoRefresh: () -> Unit) {
        logAction { "Scheduling $name in ${remainingMs.get()} ms" }
        scheduledJob = scope.launch {
            // Example: 450 ms goes to 250, then 50, then -150 over three 200 ms ticks, so the
            // callback fires after about 600 ms; a value of 0 fires at once.
            while (isActive && remainingMs.get() > 0) {
                val shouldRun = resumed && foreground && connected
                // If the state turns off between reevaluations, ticks continue without using up
                // time.
                if (shouldRun) {
                    remainingMs.addAndGet(-delayMs)
                }
                delay(delayMs)
            }
            if (isActive) {
                onAutoRefresh.invoke()
            }
        }
    }

    fun logAction(message: () -> String) {
        XMediatorLogger.debug(Category.autoloadingAd) { "($tag) ${message()}" }
    }
}

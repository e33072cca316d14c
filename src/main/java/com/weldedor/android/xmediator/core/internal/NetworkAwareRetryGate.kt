/*
 * Holds delayed retries and pauses or resumes them as the app's foreground state and network
 * connectivity change. The two flows started in init update the volatile flags from the default
 * dispatcher, and each then calls applyNetworkState. That method re-enables every scheduler in
 * listeners and restarts any without an active job, or disables them all and cancels their jobs.
 * retry adds a scheduler to listeners, and cancel stops and clears them all.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NetworkAwareRetryGate(
    foregroundMonitor: ForegroundMonitor,
    dispatcherProvider: CoroutineDispatchers,
    adSdkInitializer: ConnectivityGate,
    val onStateChanged: (String) -> Unit,
) {

    val listeners = CopyOnWriteArrayList<DelayedActionScheduler>()

    val secondaryScope =
     CoroutineScope(SupervisorJob() + dispatcherProvider.unconfinedDispatcher.value)

    @Volatile
    var enabled = true
    @Volatile
    var networkAvailable = adSdkInitializer.isConnected()

    init {
        val primaryScope = CoroutineScope(SupervisorJob() + dispatcherProvider.defaultDispatcher.value)
        foregroundMonitor.foregroundFlow
            .onEach { event ->
                enabled = event == LifecycleEvent.Foreground
                applyNetworkState()
            }.launchIn(primaryScope)
        adSdkInitializer.connectivityFlow()
            .onEach { connected ->
                networkAvailable = connected
                applyNetworkState()
            }.launchIn(primaryScope)
    }

    /**
     * Synchronized because both flow collectors can call this at the same time, and the checks on
     * each scheduler's job must not interleave.
     */
    @Synchronized
    private fun applyNetworkState() {
        val shouldRun = retriesAllowed()
        if (shouldRun) {
            listeners.forEach { cache ->
                cache.enabled = true
                // A null job counts as inactive, so a scheduler that was never started or was
                // cancelled is restarted with its stored action and delayMillis; one already
                // running is left alone.
                if (cache.job?.isActive != true) cache.action?.let { cache.schedule(cache.delayMillis.get(), it) }
            }
        } else {
            listeners.forEach { cache ->
                cache.enabled = false
                cache.job?.cancel()
            }
        }
    }

    /**
     * When the toggle is off connectivity is ignored: foreground and offline gives true, while
     * foreground and offline with the toggle on gives false.
     */
    private fun retriesAllowed() = enabled && (!XMediatorToggles.isNetworkAwareRetryEnabled || networkAvailable)

    /**
     * Runs block after delayMillis, unless cancelled first: each retry has a scheduler of its own,
     * which leaves the gate's list when it runs; while the gate holds retries it waits with the time
     * left.
     */
    fun retry(delayMillis: Long, block: suspend () -> Unit) {
        val scheduler = DelayedActionScheduler(secondaryScope.coroutineContext)
        // Set before scheduling so a retry created while the gate is closed starts disabled.
        scheduler.enabled = retriesAllowed()
        listeners.add(scheduler)
        val action: suspend () -> Unit = { RemoveSessionCoroutine(this, scheduler, block).run() }
        @Suppress("UNCHECKED_CAST")
        scheduler.schedule(delayMillis, action as (Any?) -> Any?)
    }

    /**
     * Each job is cancelled with the given message before the scheduler itself, and the list is
     * emptied so a later state change cannot restart them.
     */
    fun cancel(message: String) {
        listeners.forEach {
            it.job?.cancel(CancellationException(message))
            it.cancel()
        }
        listeners.clear()
    }
}

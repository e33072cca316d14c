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

    /**
     * Copy-on-write lets listeners be added from other threads while state changes iterate them.
     */
    val listeners = CopyOnWriteArrayList<RetryCallback>()

    val secondaryScope =
     CoroutineScope(SupervisorJob() + dispatcherProvider.unconfinedDispatcher.value)

    var enabled = true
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

    private fun applyNetworkState() {
        // When the network-aware toggle is off, only foreground state gates retries.
        val shouldRun = enabled && (!XMediatorToggles.isNetworkAwareRetryEnabled || networkAvailable)
        if (shouldRun) {
            listeners.forEach { cache ->
                cache.enabled = true
                // Only listeners without a running job and with a stored callback are rescheduled,
                // using their current key.
                if (cache.job?.isActive != true) cache.callback?.let { cache.reschedule(cache.key.get(), it) }
            }
        } else {
            listeners.forEach { cache ->
                cache.enabled = false
                // The job is cancelled but the callback is kept, so it can be rescheduled when
                // running is allowed again.
                cache.job?.cancel()
            }
        }
    }

    /**
     * The retry of this gate's owner: one at a time, a new one replacing the one scheduled.
     */
    private val retryCallback = RetryCallback(secondaryScope).also { listeners.add(it) }

    /**
     * Runs block after delayMillis, unless cancelled first; while the gate holds retries it runs
     * once they are allowed again.
     */
    fun retry(delayMillis: Long, block: suspend () -> Unit) {
        retryCallback.key.set(delayMillis)
        retryCallback.callback = block
        if (retryCallback.enabled) retryCallback.reschedule(delayMillis, block)
    }

    fun cancel(message: String) {
        retryCallback.callback = null
        retryCallback.job?.cancel(CancellationException(message))
    }
}

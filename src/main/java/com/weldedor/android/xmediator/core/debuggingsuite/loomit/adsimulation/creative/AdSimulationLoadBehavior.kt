/*
 * Simulates an ad load on the main thread: after waiting the load time, it reports success, or
 * reports RequestFailed when an error is configured; destroy cancels pending waits and drops the
 * callbacks.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdSimulationLoadBehavior(
    loadParams: AdSimulationLoadParams,
    onLoaded: () -> Unit,
    onFailedToLoad: (AdapterLoadError) -> Unit,
) {
    /**
     * Nullable so destroy can release them; ?.invoke then does nothing.
     */
    private var onLoaded: (() -> Unit)? = onLoaded
    private var onFailedToLoad: ((AdapterLoadError) -> Unit)? = onFailedToLoad

    private val loadTime = loadParams.loadTime
    private val loadErrorCode = loadParams.loadErrorCode
    private val loadErrorName = loadParams.loadErrorName

    /**
     * Once destroy cancels this scope, later load calls run nothing.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    fun load() {
        // A null code with a blank name like " " still succeeds, but a code alone fails.
        if (loadErrorCode == null && loadErrorName.isNullOrBlank()) {
            scope.launch { loadSimulated() }
        } else {
            scope.launch {
                delay(loadTime.milliseconds)
                onFailedToLoad?.invoke(AdapterLoadError.RequestFailed(loadErrorCode, loadErrorName))
            }
        }
    }

    fun destroy() {
        scope.cancel()
        onLoaded = null
        onFailedToLoad = null
    }

    private suspend fun loadSimulated() {
        delay(loadTime.milliseconds)
        onLoaded?.invoke()
    }
}

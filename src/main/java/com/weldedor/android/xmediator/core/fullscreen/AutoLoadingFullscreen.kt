/*
 * Keeps one fullscreen ad per placement loaded by recreating its wrapper whenever the current ad
 * is consumed or lost. load replaces the wrapper and registers this object as its listener, and
 * the wrapper's callbacks then drive the cycle. A load failure schedules a backed-off retry, while
 * dismissal, expiry or most show failures trigger a reload. A successful load records ecpm and the
 * result and resets the backoff. When network-aware retry is on and the device is offline, reloads
 * are deferred through the retry scheduler.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity

import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.ConnectivityGate
import com.weldedor.android.xmediator.core.internal.DefaultConnectivityGate
import com.weldedor.android.xmediator.core.internal.RetryBackoff

@Suppress("TooManyFunctions")
internal class AutoLoadingFullscreen<T>(
    private val fullscreenWrapperFactory: FullscreenWrapperFactory<T>,
    private val placementId: String,
    private val retry: RetryBackoff,
    private val connectivityGate: ConnectivityGate = DefaultConnectivityGate,
) : AutoLoadingFullscreenListener {

    /**
     * Null until the first load, then replaced by a new instance on every load.
     */
    private var fullscreenWrapper: FullscreenWrapper? = null

    var ecpm: Float = 0f
        private set

    var loadResult: LoadResult? = null
        private set

    /**
     * False before the first load and whenever the newest wrapper is not ready.
     */
    val isReady: Boolean
        get() = fullscreenWrapper?.isReady == true

    fun load() {
        logInfo("started loading")
        // The old wrapper is destroyed and ecpm and loadResult are cleared before the replacement
        // exists, so values never describe a previous wrapper.
        fullscreenWrapper?.destroy()
        ecpm = 0f
        loadResult = null
        fullscreenWrapper = fullscreenWrapperFactory.create(placementId, this)
        fullscreenWrapper?.load()
    }

    override fun onDismissed() {
        logInfo("ad was dismissed")
        reloadIfConnected()
    }

    override fun onExpired() {
        logInfo("onExpired")
        reloadIfConnected()
    }

    override fun onFailedToLoad() {
        logInfo("failed to load")
        // Load failures always go through the backoff rather than reloading at once; onLoaded
        // later resets the backoff.
        retry.scheduleRetry(true) { logDebug("will retry"); load() }
    }

    override fun onFailedToShow(showError: ShowError) {
        logInfo("failed to show: $showError")
        if (XMediatorToggles.simplifiedNoReadyCheckOnShow) {
            // With the toggle on, only ShowFailed, NoLongerAvailable and AlreadyUsed reload;
            // Capped, NotRequested and Loading keep the current wrapper untouched.
            when (showError) {
                is ShowError.ShowFailed, ShowError.NoLongerAvailable, ShowError.AlreadyUsed -> {
                    reloadIfConnected()
                }
                is ShowError.Capped, ShowError.NotRequested, ShowError.Loading -> Unit
            }
        } else {
            reloadIfConnected()
        }
    }

    override fun onLoaded(loadResult: LoadResult) {
        logInfo("loaded. lid: ${loadResult.lifecycleId}, wid: ${loadResult.waterfallId}")
        // Example: a success carrying ecpm 1.5 sets 1.5, while a result with no success value sets
        // 0.
        ecpm = loadResult.successResultOrNull()?.ecpm ?: 0f
        this.loadResult = loadResult
        // Cancels any pending retry and resets currentDelay to 0, so a later failure does not
        // inherit the earlier backoff.
        retry.scheduler.cancel()
        retry.currentDelay = 0L
    }

    fun show(activity: Activity, adSpace: String?) {
        // Does nothing if load was never called.
        fullscreenWrapper?.show(activity, adSpace)
    }

    private fun reloadIfConnected() {
        val networkAware = XMediatorToggles.isNetworkAwareRetryEnabled
        val connected = connectivityGate.isConnected()
        // Example: with the toggle on and no connection, the reload waits in the retry scheduler
        // (passed false, unlike load failures); with the toggle off or while connected, load runs
        // immediately.
        if (networkAware && !connected) {
            logInfo("offline, deferring reload until connectivity is restored (networkAwareRetry=$networkAware, connected=$connected)")
            retry.scheduleRetry(false) { logDebug("connectivity restored, reloading"); load() }
        } else {
            logDebug("reloading now (networkAwareRetry=$networkAware, connected=$connected)")
            load()
        }
    }

    private fun logDebug(message: String) {
        XMediatorLogger.debug(Category.autoloadingAd) { "$placementId $message" }
    }

    private fun logInfo(message: String) {
        XMediatorLogger.info(Category.autoloadingAd) { "$placementId $message" }
    }
}

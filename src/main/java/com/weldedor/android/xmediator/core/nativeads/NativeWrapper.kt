/*
 * Keeps one Native ad for a placement loading, holds a show request until an ad can present it,
 * and forwards native events to the NativeEventNotifier with the placement id added. load()
 * registers this wrapper as the ad's listener and starts a load. Transient load errors and most
 * show errors schedule a backoff retry that destroys the ad, creates a new one and loads again. A
 * disabled placement or app instead stores the error, so later show calls report failure at once.
 * show() either presents right away or leaves a pending request that onLoaded presents, and a
 * successful show resets the backoff.
 */
package com.weldedor.android.xmediator.core.nativeads

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.internal.RetryBackoff
import com.weldedor.android.xmediator.core.internal.NativeShowConfiguration

/**
 * Handles events sent by [Native] and reattempt loads if needed.
 */
internal class NativeWrapper(
    private val eventNotifier: NativeEventNotifier,
    private val placementId: String,
    private val retryLoad: RetryBackoff
) : Native.Listener {
    /**
     * Replaced by a new instance on each retry in reloadAd, which destroys the old one first.
     */
    private var nativeAd: Native = Native.createFrom(placementId, true, SdkInterface.Simplified)
    var loadResult: LoadResult? = null
        private set
    private var lastLoadError: LoadError? = null
    /**
     * True while a requested show has not been presented; show-error retries set it again so the
     * next onLoaded presents the reloaded ad.
     */
    private var showPending = false
    private var pendingShowRequest: NativeShowConfiguration? = null
    private var container: ViewGroup? = null

    /**
     * The container and configuration are stored before the readiness check so onLoaded can
     * present them later; a newer call overwrites the earlier request.
     */
    fun show(container: ViewGroup, configuration: NativeRenderConfiguration, adSpace: String? = null) {
        showPending = true
        pendingShowRequest = NativeShowConfiguration(configuration, adSpace)
        this.container = container
        // Only this immediate path reads the toggle; the deferred show in onLoaded always passes
        // false.
        val forceRefresh = XMediatorToggles.isNativeAdsForceRefreshOnPresentEnabled

        if (nativeAd.isReady()) {
            showPending = false
            nativeAd.show(container, configuration, adSpace, forceRefresh)
        } else if (lastLoadError != null) {
            eventNotifier.onFailedToShow(placementId, ShowError.NotRequested)
        }
    }

    fun isReady(): Boolean {
        return nativeAd.isReady()
    }

    fun load() {
        nativeAd.setListener(this)
        nativeAd.performLoad()
    }

    private fun reloadAd() {
        nativeAd.destroy()
        nativeAd = Native.createFrom(placementId, true, SdkInterface.Simplified)
        load()
    }

    override fun onLoaded(loadResult: LoadResult) {
        this.loadResult = loadResult
        lastLoadError = null
        eventNotifier.onLoaded(placementId, loadResult)
        val activeContainer = container
        val showRequest = pendingShowRequest

        // If a show was requested prior to loading, present it.
        if (showPending && showRequest != null && activeContainer != null) {
            val renderConfig = showRequest.configuration
            val adSpace = showRequest.adSpace
            if (nativeAd.isReady()) {
                showPending = false
                nativeAd.show(activeContainer, renderConfig, adSpace, false)
            } else if (lastLoadError != null) {
                eventNotifier.onFailedToShow(placementId, ShowError.NotRequested)
            }
        }
    }

    override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) {
        when (loadError) {
            // These errors are treated as transient, so the ad is rebuilt and reloaded after the
            // backoff delay.
            LoadError.AlreadyUsed, LoadError.NoFill, is LoadError.RequestFailed -> {
                scheduleRetry()
            }
            // No retry is scheduled here, so the placement stays unloaded until load() is called
            // again.
            LoadError.PlacementDisabled, LoadError.AppDisabled -> {
                this.loadResult = null
                lastLoadError = loadError
            }
        }
    }

    override fun onShowed() {
        // Drops any retry still queued and sets currentDelay back to 0 so the backoff restarts
        // from zero after the next failure.
        retryLoad.scheduler.cancel()
        retryLoad.currentDelay = 0L
        eventNotifier.onShowed(placementId)
    }

    override fun onDismissed() {
    }

    /**
     * Retried cases keep the stored container and configuration, so the reloaded ad is shown with
     * the last request.
     */
    override fun onFailedToShow(showError: ShowError) {
        when (showError) {
            ShowError.AlreadyUsed, ShowError.Loading, ShowError.NoLongerAvailable,
            is ShowError.Capped, ShowError.NotRequested -> {
                showPending = true
                scheduleRetry()
            }
            is ShowError.ShowFailed -> {
                val code = showError.adapterCode
                // Only a ShowFailed carrying adapter code 100600 is forwarded to listeners without
                // a retry; any other code, including null, is retried like the cases above.
                if (code != null && code == 100600) {
                    eventNotifier.onFailedToShow(placementId, showError)
                } else {
                    showPending = true
                    scheduleRetry()
                }
            }
        }
    }

    override fun onImpression(impressionData: ImpressionData) {
        eventNotifier.onImpression(placementId, impressionData)
    }

    override fun onClicked() {
        eventNotifier.onClicked(placementId)
    }

    private fun scheduleRetry() {
        // When the backoff fires, the whole Native instance is replaced instead of loading the old
        // one again.
        retryLoad.scheduleRetry(true) { reloadAd() }
    }
}

/*
 * Simulates a banner ad for a debugging suite. load() hands off to AdSimulationLoadBehavior, which
 * calls back either onBannerLoaded or notifyLoadFailed. On success the adapter builds a
 * SimulatedBannerView, starts the SimulatedAdExpiration timer, reports onLoaded and, when
 * autoRefresh is set, chains RetryScheduler jobs whose ticks recolor the view and report onLoaded
 * again. The volatile destroyed flag is shared with the refresh callbacks, which check it before
 * touching state; destroy() sets it first and then releases everything else.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.inline

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationLoadBehavior
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.ReplayOnceExpirationListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.SimulatedAdExpiration
import com.weldedor.android.xmediator.core.internal.BeingShownState
import com.weldedor.android.xmediator.core.internal.RetryScheduler

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map

import unnamed.CommonUtils

internal class AdSimulationBannerAdapter(
    private val loadParams: AdSimulationLoadParams,
    private val applicationContext: Context,
    private val bannerSize: BannerSize,
) : BannerAdapter, Expirable {

    override var view: View? = null

    // Set once destroy() has run; read again by the auto-refresh callbacks.
    @Volatile private var destroyed = false

    private val replayExpiration = ReplayOnceExpirationListener()

    /**
     * Has no backing field: the listener is kept as the delegate of replayExpiration, so expireAd
     * reports through whatever was set here, and destroy() clears it by assigning null.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = replayExpiration.delegate
        set(value) {
            replayExpiration.delegate = value
        }

    private val expiration = SimulatedAdExpiration(loadParams.expirationTime, ::expireAd)
    override var networkImpressionAware = false

    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    /**
     * Nullable so destroy() can drop it; a later load() then does nothing through the safe call.
     */
    private var loadBehavior: AdSimulationLoadBehavior? =
        AdSimulationLoadBehavior(params = loadParams, onBannerLoaded = ::onBannerLoaded, onFailure = ::notifyLoadFailed)

    companion object {
        private val colorResIds = listOf(
            R.color.com_weldedor_color_ad_simulation_1,
            R.color.com_weldedor_color_ad_simulation_2,
            R.color.com_weldedor_color_ad_simulation_3,
            R.color.com_weldedor_color_ad_simulation_4,
        )
        // Starts at lastIndex, so the first call returns the fourth color and moves the index to
        // 0; calls then cycle through the first, second, third and fourth colors.
        private val colorIndex = AtomicInteger(colorResIds.lastIndex)

        // Returns the current index's color and advances it modulo the list size; if another
        // thread moved the index between get and compareAndSet, the loop retries, so the index
        // stays within 0..3.
        internal fun nextColor(): Int {
            while (true) {
                val current = colorIndex.get()
                val next = (current + 1) % colorResIds.size
                if (colorIndex.compareAndSet(current, next)) return colorResIds[current]
            }
        }
    }

    override fun load() {
        loadBehavior?.load()
    }

    override fun destroy() {
        // Set before any teardown so refresh callbacks already running see it and return early.
        destroyed = true

        refreshJob?.stop()
        refreshJob = null

        expiration.destroy()
        expirationListener = null

        loadBehavior?.destroy()
        loadBehavior = null

        (view as? SimulatedBannerView)?.let {
            it.stopAnimation()
            it.setExpirationOnAttach(null)
        }

        // Clears the click lambda, which refers back to this adapter.
        view?.setOnClickListener(null)
        view = null

        loadListener = null
        showListener = null
    }

    private fun onBannerLoaded() {
        val adView = SimulatedBannerView(applicationContext, bannerSize).apply {
            // Gives the view the expiration's cancel function to hold until destroy() replaces it
            // with null.
            setExpirationOnAttach(expiration::cancel)
            setColor(nextColor())
            startAnimation()
            setOnClickListener {
                onBannerClicked(it)
            }
        }

        view = adView
        // The expiration timer starts only after the view exists.
        expiration.schedule()
        loadListener?.onLoaded(AdapterLoadInfo(subNetworkName = "sub_network_ad_simulation"))
        if (loadParams.autoRefresh) startAutoRefresh()
    }

    private var refreshJob: RetryScheduler? = null

    /**
     * Returns without scheduling if the adapter is destroyed or the view is not a
     * SimulatedBannerView.
     */
    private fun startAutoRefresh() {
        if (destroyed) return
        val adView = view as? SimulatedBannerView ?: return

        // Stops any earlier job so that only one scheduler is held, since each tick calls this
        // method again.
        refreshJob?.stop()
        // The scheduler is given a flow that is true while the view's being-shown state is Shown,
        // and it runs on the main dispatcher.
        refreshJob = RetryScheduler(
            SupervisorJob() + Dispatchers.Main,
            "AdSimulationBannerAutoRefresh",
            CommonUtils.logCategory(),
            adView.beingShownFlow.map { it == BeingShownState.Shown },
        ).apply {
            onRetry = ::onRefreshTick
            schedule(loadParams.refreshTime)
        }
        // destroy() may have run while the new job was being set up.
        if (destroyed) {
            refreshJob?.stop()
            refreshJob = null
        }
    }

    /**
     * Each tick gives the view the next color, restarts the expiration timer, reports a fresh
     * load, and then replaces itself with a new job after refreshTime.
     */
    private fun onRefreshTick() {
        if (destroyed) return
        val adView = view as? SimulatedBannerView
        adView?.refreshVisuals(nextColor())
        expiration.schedule()

        loadListener?.onLoaded(AdapterLoadInfo(subNetworkName = "sub_network_ad_simulation"))
        startAutoRefresh()
    }

    /**
     * Every expiration from the simulated timer is reported with reason Time.
     */
    private fun expireAd() = replayExpiration.onExpired(AdapterExpirationInfo(reason = ExpirationReason.Time))

    private fun onBannerClicked(bannerView: View) {
        // Fades from 1.0 to 0.3 alpha in 100 ms; one reversed repeat brings it back to 1.0, so the
        // flash lasts 200 ms.
        val animation = AlphaAnimation(1.0f, 0.3f).apply {
            duration = 100L
            repeatCount = 1
            repeatMode = Animation.REVERSE
        }
        bannerView.startAnimation(animation)
        showListener?.onClicked()
    }

    private fun notifyLoadFailed(error: AdapterLoadError) {
        loadListener?.onFailedToLoad(error)
    }
}

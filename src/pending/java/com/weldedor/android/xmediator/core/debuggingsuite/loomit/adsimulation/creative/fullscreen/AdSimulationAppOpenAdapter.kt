/*
 * Simulates an app-open ad by handing work to helper objects: a load helper, a fullscreen show
 * helper and an expiration timer. A successful load marks the adapter ready, notifies the load
 * listener and then schedules expiration. Showing clears readiness, cancels the timer and starts
 * the fullscreen show, while expiry clears readiness and passes a time-based expiration through
 * the replay listener.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.fullscreen

import android.app.Activity
import android.content.Context

import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationLoadBehavior
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.ReplayOnceExpirationListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.SimulatedAdExpiration

internal class AdSimulationAppOpenAdapter(
    adSimulationCreativeConfiguration: AdSimulationLoadParams,
    applicationContext: Context,
    adType: AdType,
) : AppOpenAdapter(), Expirable {
    private val replayExpirationListener = ReplayOnceExpirationListener()
    private var ready: Boolean = false

    /**
     * When the timer fires, readiness drops before listeners hear of it, so isReady() already
     * returns false inside their callback.
     */
    private val expiration =
        SimulatedAdExpiration(adSimulationCreativeConfiguration.expirationTime) {
            ready = false
            replayExpirationListener.onExpired(
                AdapterExpirationInfo(ExpirationReason.Time),
            )
        }

    /**
     * Setting ready before calling onLoaded lets a listener that checks isReady() there see true.
     */
    private var loadBehavior: AdSimulationLoadBehavior? =
        AdSimulationLoadBehavior(
            loadParams = adSimulationCreativeConfiguration,
            onLoadedCallback = {
                ready = true
                loadListener?.onLoaded(
                    AdapterLoadInfo(
                        subNetworkName = "sub_network_ad_simulation",
                    ),
                )
                expiration.schedule()
            },
            onFailedToLoadCallback = { error -> loadListener?.onFailedToLoad(error) },
        )

    /**
     * The getters are lambdas, so the show helper reads showListener when it needs it rather than
     * at construction; this adapter never supplies a reward listener.
     */
    private var showBehavior: AdSimulationFullscreenShowBehavior? =
        AdSimulationFullscreenShowBehavior(
            loadParams = adSimulationCreativeConfiguration,
            applicationContext = applicationContext,
            getShowListener = { showListener },
            getRewardListener = { null },
            adType = adType,
        )

    /**
     * Reads and writes go straight to the replay listener's delegate.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = replayExpirationListener.delegate
        set(value) {
            replayExpirationListener.delegate = value
        }

    override fun isReady(): Boolean = ready

    /**
     * Nulling both behaviors makes any later onLoad or onShowed call a no-op through the safe
     * calls.
     */
    override fun onDestroy() {
        expiration.destroy()
        expirationListener = null
        loadBehavior?.destroy()
        loadBehavior = null
        showBehavior?.destroy()
        showBehavior = null
    }

    override fun onLoad() {
        loadBehavior?.load()
    }

    override fun onShowed(activity: Activity) {
        // isReady() stays false after a show until another load succeeds.
        ready = false
        expiration.cancel()
        showBehavior?.show()
    }
}

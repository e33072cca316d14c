package com.weldedor.android.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.fullscreen.FullscreenAds
import com.weldedor.android.xmediator.core.fullscreen.FullscreenEventNotifier

/**
 * The interstitial ads of the app by placement. A placement loads on its first load call and reloads by
 * itself after each show, dismissal or failure; listeners hear every placement's events.
 */
class InterstitialAds internal constructor(
    private val eventNotifier: FullscreenEventNotifier,
    private val fullscreenAds: FullscreenAds<*>,
) {

    interface Listener : FullscreenListener

    fun addListener(listener: Listener) {
        eventNotifier.addListener(listener)
    }

    fun load(placementId: String) {
        fullscreenAds.load(placementId)
    }

    /**
     * The load the SDK starts by itself for the placements it preloads once initialized.
     */
    internal fun internalLoad(placementId: String) {
        fullscreenAds.load(placementId)
    }

    fun isReady(): Boolean = fullscreenAds.isReady()

    fun isReady(placementId: String): Boolean = fullscreenAds.isReady(placementId)

    /**
     * Shows the best ready placement; nothing happens when none is ready.
     */
    fun show(activity: Activity) {
        fullscreenAds.show(activity, null)
    }

    fun show(placementId: String, activity: Activity) {
        show(placementId, activity, null)
    }

    fun show(activity: Activity, adSpace: String) {
        fullscreenAds.show(activity, adSpace)
    }

    /**
     * A placement that was never loaded fails to show with NotRequested.
     */
    fun show(placementId: String, activity: Activity, adSpace: String?) {
        if (!fullscreenAds.show(placementId, activity, adSpace)) {
            eventNotifier.notifyFailedToShow(placementId, ShowError.NotRequested)
        }
    }

    fun isAdSpaceCapped(adSpace: String): Boolean = fullscreenAds.isAdSpaceCapped(AdType.INTERSTITIAL, adSpace)
}

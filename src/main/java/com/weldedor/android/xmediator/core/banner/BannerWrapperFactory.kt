/*
 * Pairs each placement's Banner with a BannerWrapper. The wrapper sets itself as the banner's
 * listener and passes events on to the shared BannerEventNotifier with the placement id added. The
 * wrapper's view, readiness and ad space read through to the Banner, and load goes straight to it.
 */
package com.weldedor.android.xmediator.core.banner

import android.view.View
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError

/**
 * Makes the banner of a placement for BannerAds; the app's listeners hear its events through the
 * notifier, named by the placement.
 */
internal class BannerWrapperFactory(
    private val eventNotifier: BannerEventNotifier,
) {

    /**
     * Each call makes a new Banner through Banner.create, so BannerAds calls this only when a
     * placement has no banner yet.
     */
    fun create(placementId: String, size: Banner.Size): BannerWrapper =
        BannerWrapper(placementId, Banner.create(placementId, size), eventNotifier)
}

internal class BannerWrapper(
    private val placementId: String,
    private val banner: Banner,
    private val eventNotifier: BannerEventNotifier,
) : Banner.Listener {

    init {
        // The wrapper takes the listener slot as soon as it is built, so it receives events from
        // the first load on and replaces any listener set on this banner before.
        banner.listener = this
    }

    val view: View
        get() = banner.view

    val isReady: Boolean
        get() = banner.isReady()

    var adSpace: String?
        get() = banner.adSpace
        set(value) {
            banner.adSpace = value
        }

    fun load() {
        banner.load()
    }

    /**
     * Banner.Listener callbacks carry no placement, so the wrapper adds the id it was built with.
     */
    override fun onLoaded(loadResult: LoadResult) {
        eventNotifier.onLoaded(placementId, loadResult)
    }

    override fun onImpression(impressionData: ImpressionData) {
        eventNotifier.onImpression(placementId, impressionData)
    }

    override fun onClicked() {
        eventNotifier.onClicked(placementId)
    }

    /**
     * The wrapper drops this callback and the five after it, so app listeners hear only loaded,
     * impression and clicked.
     */
    override fun onPrebiddingFinished(prebiddingResults: PrebiddingResults) = Unit

    override fun onFailedToLoad(error: LoadError, result: LoadResult?) = Unit

    override fun onShowed() = Unit

    override fun onFailedToShow(error: ShowError) = Unit

    override fun onNetworkImpression(networkImpressionData: LoadResult) = Unit

    override fun onDismissed() = Unit
}

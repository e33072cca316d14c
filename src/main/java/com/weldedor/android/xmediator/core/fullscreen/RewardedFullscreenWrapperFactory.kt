/*
 * Wraps one Rewarded ad in the FullscreenWrapper that an AutoLoadingFullscreen drives. The factory
 * creates a fresh Rewarded on every create call. The wrapper subscribes to that ad's events as
 * soon as it is built. Events that only matter to the app, such as show, impression, click and
 * reward, go to the event notifier tagged with the placement id. Load results, dismissal and show
 * failure go to both sides. Load failure and expiration reach only the auto-loader's listener.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.api.Rewarded
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.PrebiddingResults
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.listeners.ExpirationListener

/**
 * Wraps a new Rewarded of the placement for each load of an AutoLoadingFullscreen. The app's listeners
 * hear the ad's events through the notifier; the auto-loader hears what makes it reload.
 */
internal class RewardedFullscreenWrapperFactory(
    private val eventNotifier: FullscreenEventNotifier,
) : FullscreenWrapperFactory<Rewarded> {

    /**
     * Each call builds a new Rewarded, so the returned wrapper owns that ad, and its destroy
     * releases it.
     */
    override fun create(placementId: String, listener: AutoLoadingFullscreenListener): FullscreenWrapper =
        RewardedFullscreenWrapper(placementId, Rewarded.create(placementId), eventNotifier, listener)
}

private class RewardedFullscreenWrapper(
    private val placementId: String,
    private val rewarded: Rewarded,
    private val eventNotifier: FullscreenEventNotifier,
    private val listener: AutoLoadingFullscreenListener,
) : FullscreenWrapper, Rewarded.Listener, ExpirationListener {

    /**
     * Both listeners are set before load can be called on this wrapper, so no event of the ad is
     * missed.
     */
    init {
        rewarded.setListener(this)
        rewarded.setExpirationListener(this)
    }

    override val isReady: Boolean
        get() = rewarded.isReady()

    override fun load() {
        rewarded.load()
    }

    override fun show(activity: Activity, adSpace: String?) {
        // A null ad space falls back to the show overload that takes none.
        if (adSpace != null) rewarded.show(activity, adSpace) else rewarded.show(activity)
    }

    override fun destroy() {
        rewarded.destroy()
    }

    /**
     * Prebidding results are dropped; neither the notifier nor the auto-loader hears them.
     */
    override fun onPrebiddingFinished(results: PrebiddingResults) = Unit

    /**
     * The auto-loader records the result before the app hears of it.
     */
    override fun onLoaded(result: LoadResult) {
        listener.onLoaded(result)
        eventNotifier.notifyLoaded(placementId, result)
    }

    override fun onFailedToLoad(error: LoadError, result: LoadResult?) {
        // The error and partial result are not passed on, and the app's listeners get no
        // load-failure event from this wrapper.
        listener.onFailedToLoad()
    }

    override fun onShowed() {
        eventNotifier.notifyShowed(placementId)
    }

    override fun onImpression(data: ImpressionData) {
        eventNotifier.notifyImpression(placementId, data)
    }

    override fun onClicked() {
        eventNotifier.notifyClicked(placementId)
    }

    override fun onEarnedReward() {
        eventNotifier.notifyEarnedReward(placementId)
    }

    /**
     * The app hears the dismissal before the auto-loader starts the next load.
     */
    override fun onDismissed() {
        eventNotifier.notifyDismissed(placementId)
        listener.onDismissed()
    }

    override fun onFailedToShow(error: ShowError) {
        // Same order as dismissal: the app hears of the failure before the auto-loader reacts to
        // it.
        eventNotifier.notifyFailedToShow(placementId, error)
        listener.onFailedToShow(error)
    }

    override fun onExpired() {
        // Expiration reaches only the auto-loader; the notifier is not told.
        listener.onExpired()
    }
}

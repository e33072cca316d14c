package com.weldedor.android.xmediator.core.fullscreen

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.weldedor.android.xmediator.core.api.FullscreenListener
import com.weldedor.android.xmediator.core.api.RewardedAds
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each event of one format's ads to every listener the app added, in the order they were
 * added, on the thread the event arrives on.
 */
internal class FullscreenEventNotifier {

    private val listeners = CopyOnWriteArrayList<FullscreenListener>()

    fun addListener(listener: FullscreenListener) {
        listeners.add(listener)
    }

    fun notifyLoaded(placementId: String, loadResult: LoadResult) = listeners.forEach { it.onLoaded(placementId, loadResult) }

    fun notifyImpression(placementId: String, impressionData: ImpressionData) = listeners.forEach { it.onImpression(placementId, impressionData) }

    fun notifyClicked(placementId: String) = listeners.forEach { it.onClicked(placementId) }

    fun notifyFailedToShow(placementId: String, showError: ShowError) = listeners.forEach { it.onFailedToShow(placementId, showError) }

    fun notifyShowed(placementId: String) = listeners.forEach { it.onShowed(placementId) }

    fun notifyDismissed(placementId: String) = listeners.forEach { it.onDismissed(placementId) }

    /**
     * Only rewarded listeners hear the reward.
     */
    fun notifyEarnedReward(placementId: String) = listeners.filterIsInstance<RewardedAds.Listener>().forEach { it.onEarnedReward(placementId) }
}

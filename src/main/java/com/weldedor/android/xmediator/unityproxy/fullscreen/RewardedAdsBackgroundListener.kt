/*
 * Forwards rewarded-ad callbacks to a Unity-facing listener by posting each one onto an injected
 * executor. Callbacks that carry core types (show errors, impression data, load results) convert
 * them to DTOs inside the posted block. The only state is the two constructor references, and the
 * thread and ordering of delivery depend entirely on the executor supplied.
 */
package com.weldedor.android.xmediator.unityproxy.fullscreen

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toDto
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.weldedor.android.xmediator.core.api.RewardedAds
import java.util.concurrent.Executor

internal class RewardedAdsBackgroundListener(
    private val rewardedListener: UnityRewardedAdsListener,
    private val backgroundThreadExecutor: Executor,
) : RewardedAds.Listener {

    /**
     * Every override goes through here, so whether callbacks run serially or concurrently is
     * decided by the executor passed in.
     */
    private fun runOnBackgroundThread(block: () -> Unit) {
        backgroundThreadExecutor.execute(block)
    }

    override fun onClicked(placementId: String) {
        runOnBackgroundThread { rewardedListener.onClicked(placementId) }
    }

    override fun onDismissed(placementId: String) {
        runOnBackgroundThread { rewardedListener.onDismissed(placementId) }
    }

    /**
     * This callback is forwarded through the background executor, like the other callbacks.
     */
    override fun onEarnedReward(placementId: String) {
        runOnBackgroundThread { rewardedListener.onEarnedReward(placementId) }
    }

    override fun onFailedToShow(placementId: String, showError: ShowError) {
        // The conversion sits inside the block, so toDto runs on the executor thread rather than
        // on the caller's thread.
        runOnBackgroundThread {
            rewardedListener.onFailedToShow(placementId, showError.toDto())
        }
    }

    override fun onImpression(placementId: String, impressionData: ImpressionData) {
        runOnBackgroundThread { rewardedListener.onImpression(placementId, ImpressionDataDto.from(impressionData)) }
    }

    override fun onLoaded(placementId: String, loadResult: LoadResult) {
        runOnBackgroundThread { rewardedListener.onLoaded(placementId, LoadResultDto.from(loadResult)) }
    }

    override fun onShowed(placementId: String) {
        runOnBackgroundThread { rewardedListener.onShowed(placementId) }
    }
}

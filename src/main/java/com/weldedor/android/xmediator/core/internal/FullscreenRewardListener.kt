package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.utils.logging.Level

/**
 * Handles the reward callback of a rewarded ad's adapter: logs, feeds the close synchronization
 * and the event detector, reports the reward, then forwards to the app's listener.
 */
internal class FullscreenRewardListener(private val controller: FullscreenAdController) : RewardListener {
    override fun onEarnReward() {
        controller.logger.log(Level.INFO) { "Received rewardListener#onEarnReward" }
        // A close held until the reward arrived completes here.
        controller.viewErrorTracker.onEventReceived(AdEvent.EarnedReward)
        controller.creativeTracker?.onShowEvent(ShowEvent.EARN_REWARD)
        controller.reporter?.reportEarnedReward()
        // The app listener runs last, after tracking has been started.
        controller.rewardListener?.onEarnedReward()
    }
}

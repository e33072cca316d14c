package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.rewarded.RewardListener

/**
 * The reward listener an IAF sequence sets on each rewardable sub-ad: a sub-ad's reward goes to the
 * sequence's loadable.
 */
internal class RewardCallbackRelay(private val owner: IafFullscreenLoadable) : RewardListener {
    override fun onEarnReward() = owner.earnRewardImmediately()
}

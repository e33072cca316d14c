package com.weldedor.android.xmediator.unityproxy.fullscreen

/**
 * The placement-layer listener for rewarded ads: the full-screen events plus the reward.
 */
interface UnityRewardedAdsListener : UnityFullScreenListener {

    fun onEarnedReward(placementId: String)
}

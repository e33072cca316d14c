package com.drabenex.android.xmediator.unityproxy.rewarded

import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener
import com.drabenex.android.xmediator.unityproxy.listeners.UnityShowListener

/**
 * What the game implements to hear one rewarded ad of the handle layer: the load and show events plus the reward.
 */
interface UnityRewardedListener : UnityLoadListener, UnityShowListener {

    fun onEarnedReward()
}

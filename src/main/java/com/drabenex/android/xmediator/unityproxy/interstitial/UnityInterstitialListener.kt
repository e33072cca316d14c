package com.drabenex.android.xmediator.unityproxy.interstitial

import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener
import com.drabenex.android.xmediator.unityproxy.listeners.UnityShowListener

/**
 * What the game implements to hear one interstitial ad of the handle layer: the load and show events.
 */
interface UnityInterstitialListener : UnityLoadListener, UnityShowListener

package com.drabenex.android.xmediator.unityproxy.appopen

import com.drabenex.android.xmediator.unityproxy.listeners.UnityLoadListener
import com.drabenex.android.xmediator.unityproxy.listeners.UnityShowListener

/**
 * What the game implements to hear one app-open ad of the handle layer: the load and show events.
 */
interface UnityAppOpenListener : UnityLoadListener, UnityShowListener

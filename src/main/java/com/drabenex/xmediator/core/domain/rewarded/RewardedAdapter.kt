package com.drabenex.xmediator.core.domain.rewarded

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Rewardable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable

/**
 * A network's rewarded ad as the mediation sees it: loading, showing and destroying go to the
 * network's onLoad, onShowed and onDestroy; the reward goes to rewardListener.
 */
abstract class RewardedAdapter : Loadable, Showable, Rewardable {

    override var loadListener: LoadableListener? = null

    override var showListener: AdapterShowListener? = null

    override var rewardListener: RewardListener? = null

    abstract fun onLoad()

    abstract fun onShowed(activity: Activity)

    abstract fun onDestroy()

    override fun load() = onLoad()

    override fun show(activity: Activity) = onShowed(activity)

    override fun destroy() = onDestroy()
}

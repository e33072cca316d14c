package com.drabenex.xmediator.core.domain.appopen

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable

/**
 * A network's app open ad as the mediation sees it: loading, showing and destroying go to the
 * network's onLoad, onShowed and onDestroy.
 */
abstract class AppOpenAdapter : Loadable, Showable {

    override var loadListener: LoadableListener? = null

    override var showListener: AdapterShowListener? = null

    abstract fun onLoad()

    abstract fun onShowed(activity: Activity)

    abstract fun onDestroy()

    override fun load() = onLoad()

    override fun show(activity: Activity) = onShowed(activity)

    override fun destroy() = onDestroy()
}

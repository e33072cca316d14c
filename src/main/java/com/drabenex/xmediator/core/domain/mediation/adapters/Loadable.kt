package com.drabenex.xmediator.core.domain.mediation.adapters

import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener

/**
 * An adapter's ad that loads once; the outcome goes to loadListener.
 */
interface Loadable {

    var loadListener: LoadableListener?

    fun load()

    fun destroy()
}

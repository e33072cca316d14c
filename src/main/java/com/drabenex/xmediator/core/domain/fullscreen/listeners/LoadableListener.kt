package com.drabenex.xmediator.core.domain.fullscreen.listeners

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

/**
 * Hears how one adapter load ends. onLoaded(String) is the form that reports only the
 * sub-network that filled.
 */
interface LoadableListener {

    fun onLoaded(info: AdapterLoadInfo)

    fun onLoaded(subNetwork: String)

    fun onFailedToLoad(error: AdapterLoadError)
}

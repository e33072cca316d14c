package com.drabenex.xmediator.core.domain.fullscreen.listeners

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError

/**
 * Hears what happens to an ad an adapter shows. onNetworkImpression comes without info from
 * adapters whose network reports none.
 */
interface AdapterShowListener {

    fun onShowed()

    fun onFailedToShow(error: AdapterShowError)

    fun onNetworkImpression()

    fun onNetworkImpression(info: AdapterImpressionInfo)

    fun onClicked()

    fun onDismissed()
}

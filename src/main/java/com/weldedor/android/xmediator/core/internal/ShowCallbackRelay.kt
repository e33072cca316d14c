package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError

/**
 * The show listener an IAF sequence sets on each sub-ad it shows: every callback goes to the
 * sequence's loadable.
 */
internal class ShowCallbackRelay(private val owner: IafFullscreenLoadable) : AdapterShowListener {
    override fun onShowed() = owner.onShowSucceeded()

    override fun onFailedToShow(error: AdapterShowError) = owner.handleShowError(error)

    override fun onNetworkImpression() = owner.reportImpression(null)

    override fun onNetworkImpression(info: AdapterImpressionInfo) = owner.reportImpression(info)

    override fun onClicked() = owner.handleClick()

    override fun onDismissed() = owner.advanceSequence()
}

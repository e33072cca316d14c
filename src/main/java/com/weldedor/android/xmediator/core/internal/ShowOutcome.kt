package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener

/**
 * A show event a banner adapter reported, kept by BannerAdapterWrapper until a show listener is
 * set: one per AdapterShowListener call.
 */
internal sealed class ShowOutcome {
    object Showed : ShowOutcome()

    object NetworkImpression : ShowOutcome()

    data class NetworkImpressionWithInfo(val info: AdapterImpressionInfo) : ShowOutcome()

    object Clicked : ShowOutcome()

    object Dismissed : ShowOutcome()
}

/**
 * Delivers a show event to a show listener, as the call it stands for.
 */
internal object ShowEventDispatcher {
    @JvmStatic
    fun dispatchShowEvent(listener: AdapterShowListener, outcome: ShowOutcome) = when (outcome) {
        ShowOutcome.Showed -> listener.onShowed()
        is FailedToShow -> listener.onFailedToShow(outcome.adapterShowError)
        ShowOutcome.NetworkImpression -> listener.onNetworkImpression()
        is ShowOutcome.NetworkImpressionWithInfo -> listener.onNetworkImpression(outcome.info)
        ShowOutcome.Clicked -> listener.onClicked()
        ShowOutcome.Dismissed -> listener.onDismissed()
    }
}

/**
 * The show listener BannerAdapterWrapper sets on the adapter it wraps: each event goes to the
 * wrapper's show listener, or is queued while the wrapper has none.
 */
internal class CollapseAction(private val wrapper: BannerAdapterWrapper) : AdapterShowListener {
    private fun dispatch(outcome: ShowOutcome) {
        wrapper.showListener?.let { ShowEventDispatcher.dispatchShowEvent(it, outcome) } ?: wrapper.listeners.add(outcome)
    }

    override fun onShowed() = dispatch(ShowOutcome.Showed)

    override fun onFailedToShow(error: AdapterShowError) = dispatch(FailedToShow(error))

    override fun onNetworkImpression() = dispatch(ShowOutcome.NetworkImpression)

    override fun onNetworkImpression(info: AdapterImpressionInfo) = dispatch(ShowOutcome.NetworkImpressionWithInfo(info))

    override fun onClicked() = dispatch(ShowOutcome.Clicked)

    override fun onDismissed() = dispatch(ShowOutcome.Dismissed)
}

package com.weldedor.android.xmediator.core.internal

/**
 * Hears a loaded ad whose best cached ad was replaced by a better one: state is its new waterfall
 * result.
 */
internal interface BetterAdListener {
    fun onStateUpdated(state: AdPlacement)
}

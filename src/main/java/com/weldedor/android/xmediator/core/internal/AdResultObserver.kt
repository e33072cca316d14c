package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Level

/**
 * What a [FullscreenAdController] hands the loaded ad it watches: when a better ad replaces the
 * loaded one, the controller's load listener hears of it as a load.
 */
internal class AdResultObserver(private val controller: FullscreenAdController) : BetterAdListener {
    override fun onStateUpdated(state: AdPlacement) {
        controller.logger.log(Level.INFO) {
            "${controller.adType.longName} (lid:${state.lifecycleId}) Better ad loaded - ${state.currentInstance()?.networkName()} (ecpm: ${state.currentInstance()?.ecpm})"
        }
        controller.loadListener?.onLoaded(state.toLoadResult())
    }
}

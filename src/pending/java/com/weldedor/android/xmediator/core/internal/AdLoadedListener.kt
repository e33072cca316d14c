/*
 * Reacts to changes in a fullscreen controller's loaded-ad state. It logs the best loaded ad and
 * then asks the controller to provide the next ad in a new coroutine on the controller's scope.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Level
import kotlinx.coroutines.launch

internal class AdLoadedListener(private val adController: FullscreenAdController) : AdLoadedChangeListener {
    override fun onAdLoadedChanged(state: AdLoadState) {
        // Falls back to "unknown" when there is no current ad or lifecycle scope.
        val lid = adController.currentAd?.currentState()?.lifecycleScope?.id ?: "unknown"
        adController.logger.log(Level.INFO) {
            val bestLoaded = state.bestLoaded()
            "${adController.adType.longName} (lid:$lid) Ad loaded changed - New: ${bestLoaded?.label() ?: "unknown"} (ecpm: ${bestLoaded?.ecpm ?: 0f})"
        }
        // Launched on the controller's scope so that this callback returns without waiting.
        adController.scope.launch {
            adController.internalProvideNextAd(state)
        }
    }
}

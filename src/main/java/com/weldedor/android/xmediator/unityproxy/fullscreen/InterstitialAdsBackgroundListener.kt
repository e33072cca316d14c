/*
 * Relays interstitial ad events to a UnityFullScreenListener on the given Executor instead of the
 * delivering thread. Each override builds a lambda that passes along placementId and, where one is
 * present, converts the SDK entity into its DTO form. runOnBackgroundThread then hands that lambda
 * to the executor and returns immediately.
 */
package com.weldedor.android.xmediator.unityproxy.fullscreen

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toDto
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.weldedor.android.xmediator.core.api.InterstitialAds
import java.util.concurrent.Executor

internal class InterstitialAdsBackgroundListener(
    private val interstitialListener: UnityFullScreenListener,
    private val backgroundThreadExecutor: Executor
) : InterstitialAds.Listener {

    override fun onLoaded(placementId: String, loadResult: LoadResult) {
        runOnBackgroundThread {
            interstitialListener.onLoaded(
                placementId, LoadResultDto.from(loadResult)
            )
        }
    }

    override fun onImpression(placementId: String, impressionData: ImpressionData) {
        runOnBackgroundThread {
            interstitialListener.onImpression(
                placementId, ImpressionDataDto.from(impressionData)
            )
        }
    }

    override fun onClicked(placementId: String) {
        runOnBackgroundThread {
            interstitialListener.onClicked(placementId)
        }
    }

    /**
     * showError.toDto() runs inside the lambda, so its cost and any exception it throws land on
     * the executor thread, not on the SDK caller.
     */
    override fun onFailedToShow(placementId: String, showError: ShowError) {
        runOnBackgroundThread {
            interstitialListener.onFailedToShow(placementId, showError.toDto())
        }
    }

    override fun onShowed(placementId: String) {
        runOnBackgroundThread {
            interstitialListener.onShowed(placementId)
        }
    }

    /**
     * Dismissal is queued like every other event. The Unity side sees it after onShowed for the
     * same placement only if the executor runs tasks in submission order.
     */
    override fun onDismissed(placementId: String) {
        runOnBackgroundThread {
            interstitialListener.onDismissed(placementId)
        }
    }

    /**
     * Under the Executor contract, execute may throw RejectedExecutionException. Nothing here
     * catches it, so the SDK thread that invoked the callback receives it.
     */
    private fun runOnBackgroundThread(block: () -> Unit) {
        backgroundThreadExecutor.execute { block() }
    }
}

/*
 * Forwards app-open ad events to a UnityFullScreenListener on the supplied Executor rather than on
 * the thread that raised them. Every override wraps its forwarding call in runOnBackgroundThread,
 * so LoadResult, ImpressionData and ShowError become DTOs only when the queued task runs.
 */
package com.weldedor.android.xmediator.unityproxy.fullscreen

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.toDto
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.weldedor.android.xmediator.core.api.AppOpenAds
import java.util.concurrent.Executor

internal class AppOpenAdsBackgroundListener(
    private val appOpenListener: UnityFullScreenListener,
    private val backgroundThreadExecutor: Executor
) : AppOpenAds.Listener {
    /**
     * The lambda keeps a reference to loadResult until the executor runs it, and
     * LoadResultDto.from reads it only at that point.
     */
    override fun onLoaded(placementId: String, loadResult: LoadResult) {
        runOnBackgroundThread {
            appOpenListener.onLoaded(placementId, LoadResultDto.from(loadResult))
        }
    }

    override fun onImpression(placementId: String, impressionData: ImpressionData) {
        runOnBackgroundThread {
            appOpenListener.onImpression(placementId, ImpressionDataDto.from(impressionData))
        }
    }

    override fun onClicked(placementId: String) {
        runOnBackgroundThread {
            appOpenListener.onClicked(placementId)
        }
    }

    override fun onFailedToShow(placementId: String, showError: ShowError) {
        runOnBackgroundThread {
            appOpenListener.onFailedToShow(placementId, showError.toDto())
        }
    }

    override fun onShowed(placementId: String) {
        runOnBackgroundThread {
            appOpenListener.onShowed(placementId)
        }
    }

    override fun onDismissed(placementId: String) {
        runOnBackgroundThread {
            appOpenListener.onDismissed(placementId)
        }
    }

    /**
     * Returns as soon as the task is queued. When it runs, and in what order relative to other
     * events, is decided by the executor. A RejectedExecutionException from execute is not caught
     * here, so it reaches the SDK caller and the event is never delivered.
     */
    private fun runOnBackgroundThread(block: () -> Unit) {
        backgroundThreadExecutor.execute { block() }
    }
}

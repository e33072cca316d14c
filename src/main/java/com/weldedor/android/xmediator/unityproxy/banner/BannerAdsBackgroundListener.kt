/*
 * Adapts mediation banner callbacks for the Unity side. Each of the three callbacks is wrapped in
 * a task and handed to the injected executor, so the SDK's calling thread returns at once and the
 * Unity listener runs on whatever thread that executor provides.
 */
package com.weldedor.android.xmediator.unityproxy.banner

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.weldedor.android.xmediator.core.api.BannerAds
import java.util.concurrent.Executor

/**
 * Forwards the banner callbacks to the Unity listener on a background thread.
 */
internal class BannerAdsBackgroundListener(
    private val bannerAdsListener: UnityBannerAdsListener,
    private val backgroundThreadExecutor: Executor,
) : BannerAds.Listener {

    override fun onLoaded(placementId: String, loadResult: LoadResult) {
        runOnBackgroundThread {
            // LoadResult is converted to its DTO inside the task, so the conversion also happens
            // off the calling thread.
            bannerAdsListener.onLoaded(placementId, LoadResultDto.from(loadResult))
        }
    }

    override fun onClicked(placementId: String) {
        runOnBackgroundThread {
            bannerAdsListener.onClicked(placementId)
        }
    }

    override fun onImpression(placementId: String, impressionData: ImpressionData) {
        runOnBackgroundThread {
            bannerAdsListener.onImpression(placementId, ImpressionDataDto.from(impressionData))
        }
    }

    private fun runOnBackgroundThread(block: () -> Unit) {
        backgroundThreadExecutor.execute { block() }
    }
}

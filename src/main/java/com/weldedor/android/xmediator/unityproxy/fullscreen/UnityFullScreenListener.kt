package com.weldedor.android.xmediator.unityproxy.fullscreen

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto

/**
 * What the game implements (as an AndroidJavaProxy) to hear interstitial and app-open events of
 * the placement layer. Every event names the placement it belongs to.
 */
interface UnityFullScreenListener {

    fun onLoaded(placementId: String, loadResult: LoadResultDto)

    fun onImpression(placementId: String, impressionData: ImpressionDataDto)

    fun onClicked(placementId: String)

    fun onFailedToShow(placementId: String, showError: ShowErrorDto)

    fun onShowed(placementId: String)

    fun onDismissed(placementId: String)
}

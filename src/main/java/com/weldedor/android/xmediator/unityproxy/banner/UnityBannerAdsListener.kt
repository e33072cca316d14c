package com.weldedor.android.xmediator.unityproxy.banner

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.LoadResultDto

/**
 * What the game implements (as an AndroidJavaProxy) to hear banner events of the placement layer.
 * Every event names the placement it belongs to.
 */
interface UnityBannerAdsListener {

    fun onLoaded(placementId: String, loadResult: LoadResultDto)

    fun onClicked(placementId: String)

    fun onImpression(placementId: String, impressionData: ImpressionDataDto)
}

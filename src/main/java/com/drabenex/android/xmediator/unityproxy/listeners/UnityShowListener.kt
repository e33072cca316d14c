/*
 * Declares the show-lifecycle callbacks: shown, failed, impression, click and dismissal; only
 * failure and impression carry data.
 */
package com.drabenex.android.xmediator.unityproxy.listeners

import com.drabenex.android.xmediator.unityproxy.dto.ImpressionDataDto
import com.drabenex.android.xmediator.unityproxy.dto.ShowErrorDto

interface UnityShowListener {

    fun onShowed()

    fun onFailedToShow(showError: ShowErrorDto)

    fun onImpression(impressionData: ImpressionDataDto)

    fun onClicked()

    fun onDismissed()
}

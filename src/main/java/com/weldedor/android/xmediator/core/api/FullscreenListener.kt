/*
 * Declares the callbacks that the interstitial, rewarded and app-open listeners share; each
 * carries the placement id, so one listener added to a format hears every placement of that
 * format.
 */
package com.weldedor.android.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError

/**
 * The events every fullscreen format reports, each naming its placement.
 */
interface FullscreenListener {

    fun onLoaded(placementId: String, loadResult: LoadResult)

    fun onImpression(placementId: String, impressionData: ImpressionData)

    fun onClicked(placementId: String)

    fun onFailedToShow(placementId: String, showError: ShowError)

    fun onShowed(placementId: String)

    fun onDismissed(placementId: String)
}

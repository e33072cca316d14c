package com.weldedor.android.xmediator.core.fullscreen

import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError

/**
 * What a fullscreen wrapper tells the AutoLoadingFullscreen that owns it, so it can reload.
 */
internal interface AutoLoadingFullscreenListener {

    fun onLoaded(loadResult: LoadResult)

    fun onFailedToLoad()

    fun onFailedToShow(showError: ShowError)

    fun onDismissed()

    fun onExpired()
}

package com.drabenex.xmediator.core.api.listeners

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.ShowError

/**
 * Hears the show of one ad: shown, the impression, clicks, and the dismissal, or why it could not
 * be shown.
 */
interface ShowListener {

    fun onShowed()

    fun onImpression(data: ImpressionData)

    fun onClicked()

    fun onDismissed()

    fun onFailedToShow(error: ShowError)
}

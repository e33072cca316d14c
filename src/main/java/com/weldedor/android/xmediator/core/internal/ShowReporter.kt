package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo

/**
 * Reports the show of one loaded ad: when it was loaded and how long that took, the show request,
 * the show, the impression (whose id it returns), clicks, the reward, the dismissal and why a show
 * failed or was capped. Its completion tracker runs from the fill (or a banner's show) until the ad
 * is destroyed.
 */
internal interface ShowReporter {
    var loadDuration: Long
    var loadedAt: Long
    var retryCount: Long?
    val clock: Clock
    val completionTracker: CompletionTracker

    fun onShowRequested(adSpace: String?)

    fun reportShowed()

    fun reportImpression(info: AdapterImpressionInfo?): String

    fun reportClick()

    fun reportEarnedReward()

    fun reportDismissed(forced: Boolean?)

    fun reportShowFailed(error: ShowError)

    fun reportCapped(error: ShowError.Capped, adSpace: String?)

    interface CompletionTracker {
        fun start()

        fun stop()
    }
}

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Tracks the show of one ad: the [ShowReporter] it makes for each loaded ad reports the show to the
 * ad's events tracker and keeps the ad in the loaded-ads registry from its fill until it is
 * destroyed.
 */
internal class AdShowTracker(
    private val adType: AdType,
    private val eventsHandler: ViewerEventTracker,
    private val adsRegistry: LoadedAdRegistry,
    private val statsRecorder: AdSessionStatsRecorder,
    private val traceContext: AdTraceContext,
) : ShowReporterFactory {

    override fun create(placement: AdPlacement, metrics: ElapsedTimer?): ShowReporter = AdShowReporter(placement, metrics)

    /**
     * Times are read from its clock: the time to show runs from the load to the show request, the
     * show delay from the show request to the show, the time to close from the show to the
     * dismissal.
     */
    private inner class AdShowReporter(
        private val placement: AdPlacement,
        private val metrics: ElapsedTimer?,
    ) : ShowReporter {
        override var loadDuration: Long = 0L
        override var loadedAt: Long = 0L
        override var retryCount: Long? = null
        override val clock: Clock = SystemClock2()
        private var adSpace: String? = null
        private var showRequestedAt: Long? = null
        private var showedAt: Long? = null

        override val completionTracker: ShowReporter.CompletionTracker = object : ShowReporter.CompletionTracker {
            override fun start() {
                adsRegistry.add(traceContext.instanceId, placement.currentInstance()?.networkName(), adType)
            }

            override fun stop() {
                adsRegistry.remove(traceContext.instanceId)
            }
        }

        override fun onShowRequested(adSpace: String?) {
            this.adSpace = adSpace
            showRequestedAt = clock.now()
        }

        override fun reportShowed() {
            showedAt = clock.now()
        }

        override fun reportImpression(info: AdapterImpressionInfo?): String {
            // The creative type is read only when the adapter's extras hold it as a String.
            val creativeType = info?.extras?.get("creative_type") as? String
            return eventsHandler.trackImpression(placement, timeToShow(), readiness(), adSpace, loadDuration, showDelay(), creativeType)
        }

        override fun reportClick() {
            eventsHandler.trackEvent(AdEvent.Clicked, placement, null)
        }

        override fun reportEarnedReward() {
            eventsHandler.trackEvent(AdEvent.EarnedReward, placement, null)
        }

        override fun reportDismissed(forced: Boolean?) {
            val timeToClose = showedAt?.let { clock.now() - it }
            val details = ShowDetails(showDelay(), timeToShow(), timeToClose, timeToLoad = loadDuration, closeForced = forced)
            eventsHandler.trackEvent(AdEvent.Closed, placement, details)
        }

        override fun reportShowFailed(error: ShowError) {
            eventsHandler.trackImpressionError(placement, timeToShow(), error, readiness(), adSpace, loadDuration, showDelay())
        }

        override fun reportCapped(error: ShowError.Capped, adSpace: String?) {
            onShowRequested(adSpace)
            reportShowFailed(error)
        }

        private fun timeToShow(): Long = (showRequestedAt ?: clock.now()) - loadedAt

        private fun showDelay(): Long? = showRequestedAt?.let { requested -> showedAt?.let { it - requested } }

        /**
         * The show checks counted since the load, for a fullscreen ad.
         */
        private fun readiness(): AdReadinessReport? = metrics?.let {
            AdReadinessReport(it.attempts, it.successCount, it.errorCount, it.startTime, it.endTime)
        }
    }
}

/*
 * Tracks one fullscreen ad from placement to close and turns each lifecycle callback into reporter
 * calls and segmentation stats. onPlacementSet stamps the show and display start times.
 * reportImpression saves the adapter's impression info, which onClosed and onShowError reuse to
 * look the placement up again. Stats are written by coroutines launched on the SessionStats scope,
 * and launch returns at once, so the reporter calls go ahead without waiting for them.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImpressionTracker3(
    private val adType: AdType,
    private val placements: PlacementHolder,
    private val reporter: EventReporter,
    private val clock: Clock,
    private val sessionInfo: ElapsedTimer?,
    private val sessionStats: SessionStats,
    private val segmentation: SegmentationSource
) {
    /**
     * While this is null, onPlacementSet leaves loadDuration, showStartTime and displayStartTime
     * unchanged.
     */
    private var loadStartTime: Long? = null
    private var showStartTime: Long? = null
    private var loadDuration = 0L
    private var showDuration = 0L
    private var placementId: String? = null
    private var impressionInfo: AdapterImpressionInfo? = null
    /**
     * Set only by the first show error, and later errors reuse that value.
     */
    private var adDisplayDelay: Long? = null
    private var displayStartTime = 0L
    private var retryCount: Long? = 0

    fun reportImpression(m: AdapterImpressionInfo?): String {
        impressionInfo = m
        val placement = placements.current().find(impressionInfo)
        // This is captured now, so the launched placement-stats coroutine sees the id as of this
        // call even if onPlacementSet changes it before the coroutine runs.
        val currentPlacementId = placementId

        // Record session stats for segmentation
        placement.instance()?.let { instance ->
            val cpm = instance.ecpm
            val realType = placement.adType
            // With the toggle off, session and placement stats go under the tracker's own type,
            // while impression and ad-type stats always use the placement's real type. For
            // example, a tracker built for one type holding a placement of another splits them
            // this way.
            val statsType =
                if (XMediatorToggles.getTrackRealAdTypeEnabled()) realType else adType

            // Record ad session metrics
            if (XMediatorToggles.isSegmentationSessionStatsEnabled()) {
                sessionStats.scope.launch {
                    sessionStats.recordSession(statsType, cpm)
                }
            }

            // Record impression metrics
            sessionStats.scope.launch {
                sessionStats.recordImpression(realType, cpm)
            }

            // Record ad-type metrics
            sessionStats.scope.launch {
                sessionStats.recordAdType(realType)
            }

            // Record placement metrics
            sessionStats.scope.launch {
                sessionStats.recordPlacement(placement, statsType, cpm, currentPlacementId)
            }
        }

        // The value is null when there are no extras, the key is absent, or the value is not a
        // String.
        val creativeId: String? =
            m?.extras?.get("creative_type") as? String
        return reporter.report(
            placement,
            loadDuration,
            sessionInfo?.let { info ->
                AdReadinessReport(
                    info.attempts,
                    info.successCount,
                    info.errorCount,
                    info.startTime,
                    info.endTime
                )
            },
            placementId,
            retryCount,
            adDisplayDelay,
            creativeId
        )
    }

    fun onPlacementSet(id: String) {
        placementId = id
        loadStartTime?.let {
            // For example, a load start of 1000 and a now of 4000 give a loadDuration of 3000, and
            // show and display timing start from this moment.
            loadDuration = clock.now() - it
            showStartTime = clock.now()
            displayStartTime = clock.now()
        }
    }

    fun onClosed(forced: Boolean?) {
        // With no show start, showDuration keeps its earlier value, which is 0 on a fresh tracker.
        showStartTime?.let {
            showDuration = clock.now() - it
        }

        val placement = placements.current().find(impressionInfo)

        // Record show-time session stats for segmentation
        run {
            val duration = showDuration
            val realType = placement.adType
            val statsType =
                if (XMediatorToggles.getTrackRealAdTypeEnabled()) realType else adType
            if (XMediatorToggles.isSegmentationSessionStatsEnabled()) {
                sessionStats.scope.launch {
                    sessionStats.recordShow(statsType, duration)
                }
            }
            sessionStats.scope.launch {
                sessionStats.recordAdType(realType)
            }
            sessionStats.scope.launch {
                sessionStats.recordClose(placement, duration)
            }
        }

        val showDetails = ShowDetails(
            adDisplayDelay,
            loadAdDuration = loadDuration,
            showAdDuration = showDuration,
            retry = retryCount,
            forced = forced
        )
        val currentPlacementId = placementId
        // The close is reported twice with the same details: first through a lazily built
        // ShowReport with a null placement argument, then directly with the placement.
        reporter.report(
            Stage.Closed,
            null,
        ) { ShowReport(reporter, placement, details = showDetails, placementId = currentPlacementId, exitDetail = null) }

        reporter.report(Stage.Closed, placement, details = showDetails)
    }

    fun onShowError(e: ShowError) {
        // For example, a display start of 2000 and an error at 2600 give a delay of 600, and a
        // second error still reports 600.
        if (adDisplayDelay == null) adDisplayDelay = clock.now() - displayStartTime
        val placement = placements.current().find(impressionInfo)
        reporter.report(
            placement,
            loadDuration,
            e,
            sessionInfo?.let { info ->
                AdReadinessReport(
                    info.attempts,
                    info.successCount,
                    info.errorCount,
                    info.startTime,
                    info.endTime
                )
            },
            placementId,
            retryCount,
            adDisplayDelay
        )
    }
}

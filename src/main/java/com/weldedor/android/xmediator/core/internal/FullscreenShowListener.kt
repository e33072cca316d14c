package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.useImpressionCallback
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.mediationDescription

/**
 * Bridges a network adapter's show callbacks to the [FullscreenAdController] showing [result].
 * Each callback is logged and fed to the controller's event detector, then turned into reports,
 * listener calls, or a failure or dismiss on the controller. The impression is tracked either in
 * onShowed or in the network impression callback, as the viewability config of the filled
 * instance says, and both paths meet in trackImpression.
 */
internal class FullscreenShowListener(
    private val controller: FullscreenAdController,
    private val result: BannerResultCallback,
) : AdapterShowListener {

    private val placement: AdPlacement
        get() = result.instance()

    override fun onShowed() {
        controller.logger.log(Level.INFO) { "(lid:${placement.lifecycleId}) Received showListener#onShowed" }
        controller.creativeTracker?.onShowEvent(ShowEvent.SHOWED)
        controller.reporter?.reportShowed()
        controller.showListener?.onShowed()
        // Runs before the impression is tracked, so an impression held for the show follows it.
        controller.visibilityTracker.markShowed()
        // When the config does not wait for the network's impression callback, the impression is
        // tracked here with no adapter info; otherwise trackNetworkImpression does it later.
        if (!placement.useImpressionCallback(controller.statsFactory)) {
            trackImpression(null)
        }
    }

    override fun onFailedToShow(error: AdapterShowError) {
        controller.logger.log(Level.INFO) { "(lid:${placement.lifecycleId}) Received showListener#onFailedToShow" }
        controller.creativeTracker?.onShowEvent(ShowEvent.FAILED)
        // ShowFailed keeps the adapter code and error name; Blocked becomes NoLongerAvailable.
        val showError = when (error) {
            is AdapterShowError.ShowFailed -> ShowError.ShowFailed(error.adapterCode, error.errorName)
            is AdapterShowError.Blocked -> ShowError.NoLongerAvailable
        }
        controller.failShow(result, showError, true)
    }

    override fun onClicked() {
        controller.logger.log(Level.INFO) { "(lid:${placement.lifecycleId}) Received showListener#onClicked" }
        controller.creativeTracker?.onShowEvent(ShowEvent.CLICKED)
        controller.reporter?.reportClick()
        controller.showListener?.onClicked()
    }

    override fun onDismissed() {
        controller.creativeTracker?.onShowEvent(ShowEvent.DISMISSED)
        // The dismiss is not passed on directly: the close synchronizer holds it until the events
        // a close needs have arrived.
        controller.viewErrorTracker.requestClose(placement.currentInstance()) {
            controller.onDismissed2(result, null)
        }
    }

    override fun onNetworkImpression(info: AdapterImpressionInfo) {
        controller.creativeTracker?.onShowEvent(ShowEvent.IMPRESSION)
        trackNetworkImpression(info)
    }

    /**
     * Both impression overloads feed the detector and share trackNetworkImpression; this one
     * passes no impression info.
     */
    override fun onNetworkImpression() {
        controller.creativeTracker?.onShowEvent(ShowEvent.IMPRESSION)
        trackNetworkImpression(null)
    }

    private fun trackNetworkImpression(info: AdapterImpressionInfo?) {
        controller.logger.log(Level.INFO) {
            "(lid:${placement.lifecycleId}) Received showListener#onNetworkImpression - ${placement.mediationDescription}"
        }
        // Mirrors the check in onShowed, so only one of the two paths tracks the impression.
        if (placement.useImpressionCallback(controller.statsFactory)) {
            trackImpression(info)
        }
    }

    private fun trackImpression(info: AdapterImpressionInfo?) {
        // A close held for the impression completes here.
        controller.viewErrorTracker.onEventReceived(AdEvent.Impression)
        // The reporter supplies the impression id; without one a fresh id is made and a warning
        // logged.
        val impressionId = controller.reporter?.reportImpression(info) ?: createImpressionId()
        val impression = ImpressionData.from(
            impressionId,
            placement.toLoadResult(),
            placement.placementId,
            controller.adSpace,
            placement.adType.value,
        )
        // Warnings run before the null check, so a null impression is still reported.
        if (impression == null) {
            controller.logger.log(Level.WARN) { "placementId: ${placement.placementId} adSpace: ${controller.adSpace} -- impressionData is null" }
        }
        if (controller.showListener == null) {
            controller.logger.log(Level.WARN) { "placementId: ${placement.placementId} adSpace: ${controller.adSpace} -- showListener is null" }
        }
        if (impression != null) {
            AnalyticsEventRouter.instance?.routeImpression(impression)
            // The show listener is looked up when the held action runs, after the show.
            controller.visibilityTracker.awaitShowed { controller.showListener?.onImpression(impression) }
        }
    }

    private fun createImpressionId(): String {
        val impressionId = UuidGenerator().generate()
        controller.logger.log(Level.WARN) {
            "${placement.mediationDescription} tracked its impression $impressionId without a reporter"
        }
        return impressionId
    }
}

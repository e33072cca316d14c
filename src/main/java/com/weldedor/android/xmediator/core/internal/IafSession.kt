package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.toIdString
import java.util.UUID

/**
 * The session of an ad an IAF sequence shows after its first one: a show reporter for the ad's
 * waterfall result, made as a fullscreen controller's is (its own events handler under a new
 * instance id, filed under the ad's placement, the loaded-ads registry and the ad session stats),
 * loaded as of now.
 */
internal object IafSession {
    @JvmStatic
    fun create(request: AdPlacement, adType: AdType): ShowReporter {
        val instanceId = UUID.randomUUID().toIdString()
        val eventsHandler = ServiceLocator.createAdEventsHandler(request.placementId, adType, instanceId)
        val traceContext = AdTraceContext(instanceId, request.placementId, adType, ServiceLocator.adTraceLogger)
        val tracker = AdShowTracker(adType, eventsHandler, ServiceLocator.loadedAdsRegistry, ServiceLocator.adSessionStatsRecorder, traceContext)
        return tracker.create(request, null).also { it.loadedAt = it.clock.now() }
    }
}

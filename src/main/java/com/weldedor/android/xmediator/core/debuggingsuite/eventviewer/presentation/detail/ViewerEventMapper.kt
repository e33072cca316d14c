/*
 * Builds the viewer's display models. Each event becomes a ViewerEventUI row with the enum name as
 * its event type and the ad type's long name, plus one text line per waterfall instance when it
 * has a load result. Placement details become EventDetailUI entries whose events keep their given
 * order and are mapped the same way.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail

import com.drabenex.xmediator.core.api.entities.InstanceResult
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EnrichedPlacementDetails
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EnrichedViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.xmediator.core.internal.MediationNetworkMappingService

/**
 * Turns viewer events into the event viewer's rows and detail entries. The mapping service is
 * the source of the mediations' network names (ConfigMapHolder holds what it loaded).
 */
internal class ViewerEventMapper(
    private val mediationNetworkMappingService: MediationNetworkMappingService,
) {

    /**
     * Keeps input order and size: one row per enriched event, carrying its placement's name.
     */
    fun toUI(events: List<EnrichedViewerEvent>): List<ViewerEventUI> =
        events.map { toUI(it.viewerEvent, it.placementName) }

    fun toDetails(details: List<EnrichedPlacementDetails>): EventDetailsUI =
        EventDetailsUI(
            details.map { enriched ->
                val placementDetails = enriched.placementDetails
                // The id is the uuid, else the lifecycle id, else an empty string when neither is
                // set.
                EventDetailUI(
                    id = placementDetails.uuid ?: placementDetails.lifecycleId.orEmpty(),
                    placementName = enriched.placementName,
                    events = placementDetails.events.map { toUI(it, enriched.placementName) },
                )
            },
        )

    /**
     * An event without a load result gets a null loadResult, so its row shows only the summary
     * line. A load whose waterfall had one filled and one unused instance gives two lines: the
     * first with ecpm and latency, the second ending in unused.
     */
    private fun toUI(event: ViewerEvent, placementName: String?): ViewerEventUI =
        ViewerEventUI(
            placementId = event.placementId,
            placementName = placementName,
            eventType = event.type.name,
            adType = event.adType.longName,
            timestamp = event.timestamp,
            loadResult = event.loadResult?.let { describe(it) },
        )

    /**
     * One line per instance of the waterfall: its network and how it ended.
     */
    private fun describe(loadResult: LoadResult): String =
        loadResult.instances.joinToString(separator = "\n") { instance ->
            when (instance) {
                is InstanceResult.Success -> "${instance.information.name}: filled (${instance.ecpm}, ${instance.latencyInMillis})"
                is InstanceResult.Failure -> "${instance.information.name}: ${instance.error} (${instance.latencyInMillis})"
                is InstanceResult.Unused -> "${instance.information.name}: unused"
            }
        }
}

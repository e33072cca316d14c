/*
 * Wraps the repository's flow of latest events per placement so each event carries its placement's
 * name, and remaps every emitted list in full, keeping its order and size.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EnrichedViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.repository.EventViewerRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetLatestEvents(
    private val eventViewerRepository: EventViewerRepository,
    private val placementRepository: PlacementRepository,
) {
    fun execute(): Flow<List<EnrichedViewerEvent>> {
        return eventViewerRepository.getPlacementsLatestEvents().map { list ->
            list.map { event ->
                EnrichedViewerEvent(
                    placementName = runCatching { placementRepository.get(event.placementId)?.name }.getOrNull(),
                    viewerEvent = event,
                )
            }
        }
    }
}

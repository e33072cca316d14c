/*
 * Keeps every saved viewer event in one in-memory state flow and derives two read views from it.
 * Saving appends to the list, and each view maps the flow, so collectors get a recomputed result
 * after every save.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.infrastructure.repository

import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.PlacementDetails
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.repository.EventViewerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In Memory implementation of EventViewerRepository.
 */
internal class InMemoryEventViewerRepository : EventViewerRepository {

    /**
     * Holds all events in the order they were saved.
     */
    private val events: MutableStateFlow<List<ViewerEvent>> = MutableStateFlow(emptyList())

    override fun saveEvent(event: ViewerEvent) {
        events.update { it + event }
    }

    override fun getPlacementDetails(placementId: String): Flow<List<PlacementDetails>> {
        return events.map { list ->
            list
                .filter { it.placementId == placementId }
                .groupBy { it.uuid ?: it.lifecycleId ?: "" }
                .map { entry ->
                    PlacementDetails(
                        placementId = placementId,
                        uuid = entry.value.firstNotNullOfOrNull { it.uuid },
                        lifecycleId = entry.value.firstNotNullOfOrNull { it.lifecycleId },
                        events = entry.value.sortedByDescending { it.timestamp }
                    )
                }
                .sortedByDescending { it.mostRecentEvent.timestamp }
        }
    }

    override fun getPlacementsLatestEvents(): Flow<List<ViewerEvent>> {
        return events.map { list ->
            list
                .filterNot { it.type == ViewerEvent.Type.StartedBuffering }
                .sortedByDescending { it.timestamp }
                .distinctBy { it.placementId }
        }
    }
}

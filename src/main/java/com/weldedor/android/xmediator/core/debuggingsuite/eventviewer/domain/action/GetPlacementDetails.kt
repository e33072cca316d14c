/*
 * Streams the stored details for one placement id and pairs each entry with its placement's name,
 * repeating the lookup for every emitted list. The lookup uses each entry's own placementId, not
 * the argument.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action

import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EnrichedPlacementDetails
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.repository.EventViewerRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetPlacementDetails(
    private val eventViewerRepository: EventViewerRepository,
    private val placementRepository: PlacementRepository,
) {
    fun execute(placementId: String): Flow<List<EnrichedPlacementDetails>> {
        return eventViewerRepository.getPlacementDetails(placementId).map { list ->
            list.map { details ->
                EnrichedPlacementDetails(
                    placementName = runCatching { placementRepository.get(details.placementId)?.name }.getOrNull(),
                    placementDetails = details
                )
            }
        }
    }
}

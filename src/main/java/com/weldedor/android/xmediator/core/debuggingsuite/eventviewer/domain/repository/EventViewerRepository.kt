package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.repository

import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.PlacementDetails
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository handling the [ViewerEvent]s.
 */
internal interface EventViewerRepository {

    /**
     * Notifies the repository a [ViewerEvent] has been produced.
     */
    fun saveEvent(event: ViewerEvent)

    /**
     * Retrieves all [ViewerEvent]s related to a given placementId.
     */
    fun getPlacementDetails(placementId: String): Flow<List<PlacementDetails>>

    /**
     * Retrieves the most recent event of every placementId present in the events list.
     */
    fun getPlacementsLatestEvents(): Flow<List<ViewerEvent>>
}

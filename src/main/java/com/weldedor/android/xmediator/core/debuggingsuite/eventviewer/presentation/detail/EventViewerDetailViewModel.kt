/*
 * Holds the detail-screen data for one placement id. On construction it launches collection of the
 * use case's flow into a state flow. getEvents exposes that state mapped through the mapper, and
 * onShareClicked flattens the current details' events into share info emitted on a shared flow.
 * All coroutines run in the given scope with a handler that logs failures, and onCleared cancels
 * that scope.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EnrichedPlacementDetails
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventDetailsShareInfo
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.GetPlacementDetails
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.debuggingSuite
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class EventViewerDetailViewModel(
    placementId: String,
    private val placementDetailsUseCase: GetPlacementDetails,
    coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().mainDispatcher.value),
    private val mapper: ViewerEventMapper
) {

    private val viewModelScope = coroutineScope

    /**
     * Starts empty, so getEvents first yields the mapper's result for an empty list, and sharing
     * is refused until the use case delivers at least one entry; each new list replaces the
     * previous one.
     */
    private val detailsState = MutableStateFlow<List<EnrichedPlacementDetails>>(emptyList())
    /**
     * The mapping is cold: it runs separately for each collector, on every change of detailsState.
     */
    private val eventsFlow = detailsState.map { events -> mapper.toDetails(events) }

    /**
     * With no replay or buffer, emit waits for current collectors, and a share emitted while
     * nobody collects getShareInfo is dropped.
     */
    private val shareInfoMutableFlow = MutableSharedFlow<EventDetailsShareInfo>()
    private val shareInfoFlow = shareInfoMutableFlow.asSharedFlow()

    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        XMediatorLogger.error(Category.debuggingSuite) { "EventViewerDetailViewModel error: $exception" }
    }

    init {
        // Collection lasts until the use case's flow completes or onCleared cancels the scope; a
        // thrown error ends it and is only logged.
        viewModelScope.launch(exceptionHandler) {
            placementDetailsUseCase.execute(placementId).collect { placementDetails ->
                detailsState.value = placementDetails
            }
        }
    }

    fun getEvents(): Flow<EventDetailsUI> {
        return eventsFlow
    }

    fun getShareInfo(): Flow<EventDetailsShareInfo> {
        return shareInfoFlow
    }

    /**
     * Once cancelled, the scope starts no new work, so later share clicks emit nothing.
     */
    fun onCleared() {
        viewModelScope.cancel()
    }

    fun onShareClicked() {
        if (detailsState.value.isEmpty()) {
            XMediatorLogger.error(Category.debuggingSuite) { "EventViewerDetailViewModel error: No events found" }
            return
        }

        viewModelScope.launch(exceptionHandler) {
            // Flattens in list order: two details holding 2 and 3 events give one list of 5.
            val eventList = mutableListOf<ViewerEvent>()
            detailsState.value.forEach { details ->
                eventList.addAll(
                    details.placementDetails.events
                )
            }
            shareInfoMutableFlow.emit(EventDetailsShareInfo.from(eventList))
        }
    }
}

/*
 * Publishes the event viewer's rows. From construction it collects the latest events, maps each
 * batch with the mapper and holds the result in a state flow until onCleared cancels the scope.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation

import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.GetLatestEvents
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail.ViewerEventMapper
import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the latest event of every placement as rows of the event viewer until onCleared.
 */
internal class EventViewerViewModel(
    private val getLatestEvents: GetLatestEvents,
    private val mapper: ViewerEventMapper,
    private val coroutineScope: CoroutineScope = CoroutineScope(CoroutineDispatchers().defaultDispatcher.value),
) {
    /**
     * Empty until the first batch arrives; a mapped list equal to the one held does not re-emit.
     */
    private val latestEventsState = MutableStateFlow<List<ViewerEventUI>>(emptyList())
    val latestEvents: Flow<List<ViewerEventUI>> = latestEventsState

    init {
        coroutineScope.launch {
            getLatestEvents.execute().collect { latestEventsState.value = mapper.toUI(it) }
        }
    }

    fun onCleared() {
        // Cancels the whole scope, including one passed in, so collection cannot restart.
        coroutineScope.cancel()
    }
}

/*
 * Builds a ViewerEvent from a payload and hands it to the repository, but only when the event
 * viewer toggle is on and the device qualifies. The gate is checked before any work on every call,
 * so dropped events are never timestamped or stored.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayload
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.repository.EventViewerRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.internal.Clock
import com.weldedor.android.xmediator.core.internal.DebugInfoProvider

internal class SaveViewerEvent(
    private val timeProvider: Clock,
    private val eventViewerRepository: EventViewerRepository,
    private val testDeviceSettingsRepository: DebugInfoProvider,
    private val debuggingSuiteRepository: DebuggingSuiteRepository,
) {
    suspend fun execute(uuid: String?, lifecycleId: String?, type: ViewerEvent.Type, payload: EventPayload) {
        // This is the global switch: when the toggle is off, nothing is recorded, whatever the
        // device state.
        if (XMediatorToggles.isDebuggingSuiteEventViewerEnabled.not()) return
        // Events are only recorded once the debugging suite was opened or on a test device
        if (debuggingSuiteRepository.wasDebuggingSuiteOpened() != true && testDeviceSettingsRepository.isTestDevice().not()) return

        val viewerEvent = ViewerEvent(
            timestamp = timeProvider.now(),
            sessionId = payload.sessionId,
            placementId = payload.placementId,
            uuid = uuid,
            lifecycleId = lifecycleId,
            type = type,
            adType = payload.adType,
            loadResult = payload.loadResult,
            showDetails = payload.showDetails,
        )

        eventViewerRepository.saveEvent(viewerEvent)
    }
}

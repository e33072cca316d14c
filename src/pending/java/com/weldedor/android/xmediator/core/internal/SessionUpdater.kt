/*
 * Tracks ad sessions for segmentation. start registers a session listener and collects foreground
 * changes in the given scope. startSessionUpdater and stopSessionUpdater install and remove the
 * periodic-task tick handler. Impression and close events are attributed to the session the
 * manager reports at call time and written through the session repository, which also serves
 * range, per-session and lifetime reports. Configuration is stored in the preferences DataStore
 * under a single key, overwriting any earlier value.
 */
package com.weldedor.android.xmediator.core.internal

import androidx.datastore.preferences.core.edit
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SessionUpdater(
    private val scope: CoroutineScope,
    private val foregroundMonitor: ForegroundMonitor,
    private val periodicTask: PeriodicTask,
    private val sessionManager: SessionManager,
    private val sessionRepository: SessionRepository,
    private val configStore: ConfigurationSource,
    private val dispatchers: CoroutineDispatchers,
) : SessionTracker {

    override suspend fun saveConfiguration(config: SegmentationSessionConfiguration) {
        XMediatorLogger.info(tag = SessionLogTags.TAG) { "Saving configuration: $config" }
        configStore.run {
            // edit runs a read-modify-write transaction and suspends until it is written.
            dataStore.edit {
                it[AppKeys.CONFIGURATION_DATA] = config
            }
        }
    }

    fun startSessionUpdater() {
        XMediatorLogger.debug(tag = SessionLogTags.TAG) { "Starting session updater" }
        // Replaces any earlier tick handler; each tick starts its own coroutine on the IO
        // dispatcher.
        periodicTask.onTick = { _ ->
            scope.launch (context = dispatchers.io) {
            }
        }
        scope.launch (context = dispatchers.io) {
        }

    }

    fun stopSessionUpdater() {
        XMediatorLogger.debug(tag = SessionLogTags.TAG) { "Stopping session updater" }
        // Clears the tick handler, then cancels and forgets the timer job so none is left
        // referenced.
        periodicTask.onTick = null
        periodicTask.timerJob?.cancel()
        periodicTask.timerJob = null
    }

    override fun start() {
        XMediatorLogger.info(tag = SessionLogTags.TAG) { "Segmentation service started" }
        scope.launch(context = dispatchers.io) {
        }

        // Each call adds a new listener, so calling start twice registers two.
        sessionManager.listeners.add(
            SessionManagerListener(
                sessionUpdater = this
            )
        )

        // The collection runs until scope is cancelled.
        foregroundMonitor.foregroundFlow.onEach {
        }.launchIn(scope)
    }

    override suspend fun trackImpression(
        type: AdType,
        price: Float
    ) {
        XMediatorLogger.info(tag = SessionLogTags.TAG) { "Impression tracked: $type, $price" }
        // Session info is read at call time, so the event goes to whichever session is current
        // then.
        sessionRepository.trackImpression(
            session = sessionManager.getSessionInfo(),
            type = type,
            price = price
        )
    }

    override suspend fun trackClose(
        type: AdType,
        durationMs: Long
    ) {
        XMediatorLogger.info(tag = SessionLogTags.TAG) { "Close tracked: $type, $durationMs" }
        sessionRepository.trackClose(
            session = sessionManager.getSessionInfo(),
            type = type,
            durationMs = durationMs
        )
    }

    override suspend fun queryRange(
        start: Long,
        end: Long
    ) = sessionRepository.getReportForDateRange(
        start = start,
        end = end
    )

    override suspend fun fetchByKey(
        key: String
    ) = sessionRepository.getSessionReport(
        sessionId = key
    )

    override suspend fun fetchAll() = sessionRepository.getLifetimeReport()
}

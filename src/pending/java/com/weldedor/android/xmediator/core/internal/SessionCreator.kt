/*
 * Creates a session from the coordinator's dependencies, logs its id and stores it through the
 * coordinator's impression tracker.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class SessionCreator(
    private val sessionCoordinator: SessionUpdater,
) {
    suspend fun createSession() {
        val session = sessionCoordinator.dependencies.newSession()
        XMediatorLogger.debug(Category.session) { "Creating new session: ${session.id}" }
        sessionCoordinator.impressionTracker.insertSession(session)
    }
}

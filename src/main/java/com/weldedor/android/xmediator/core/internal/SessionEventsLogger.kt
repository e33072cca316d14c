package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Logs session events of the current session; started once the init answer is applied, it tells
 * the session manager's listeners that the session started.
 */
internal class SessionEventsLogger(internal val sessionManager: SessionManager) : AppScopeLauncher {

    override fun start() {
        XMediatorLogger.info(Category.session) { "Session started: ${sessionManager.currentSession.id}" }
        sessionManager.listeners.forEach { it.onSessionStart() }
    }
}

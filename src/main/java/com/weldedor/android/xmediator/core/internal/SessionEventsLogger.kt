package com.weldedor.android.xmediator.core.internal

/**
 * Logs session events of the current session.
 */
internal class SessionEventsLogger(internal val sessionManager: SessionManager)

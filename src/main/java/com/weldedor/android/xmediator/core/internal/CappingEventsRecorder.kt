package com.weldedor.android.xmediator.core.internal

/**
 * Records capping events with the clock's time and the current session.
 */
internal class CappingEventsRecorder(
    val clock: Clock,
    val sessionManager: SessionManager,
    private val timeProvider: CappingTimeProvider,
)

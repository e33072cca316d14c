package com.weldedor.android.xmediator.core.internal

/**
 * Holds the SDK session; its ids come from the session id generator.
 */
internal class SessionManager(internal val sessionIdGenerator: SessionIdGenerator, internal val dispatchers: CoroutineDispatchers) {
    /**
     * The session this process runs in, started when the manager is built.
     */
    val currentSession: SessionEvent = SessionEvent(sessionIdGenerator.generate(), System.currentTimeMillis(), 0L, 0L)
}

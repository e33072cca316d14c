package com.weldedor.android.xmediator.core.internal

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration

/**
 * Holds the SDK session; its ids come from the session id generator.
 */
internal class SessionManager(internal val sessionIdGenerator: SessionIdGenerator, internal val dispatchers: CoroutineDispatchers) {
    /**
     * The session this process runs in, started when the manager is built.
     */
    val currentSession: SessionEvent = SessionEvent(sessionIdGenerator.generate(), System.currentTimeMillis(), 0L, 0L)

    /**
     * The longest time in background a session lasts, as the init answer gives it; null until then.
     */
    @Volatile
    var timeout: Duration? = null

    /**
     * Told when a session starts.
     */
    val listeners: MutableList<Launchable> = CopyOnWriteArrayList()
}

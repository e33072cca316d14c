package com.weldedor.android.xmediator.core.internal

/**
 * Holds the SDK session; its ids come from the session id generator.
 */
internal class SessionManager(internal val sessionIdGenerator: SessionIdGenerator, internal val dispatchers: CoroutineDispatchers)

package com.weldedor.android.xmediator.core.internal

/**
 * Cache of session stats (see InMemorySessionStatsCache).
 */
internal interface SessionStatsCache

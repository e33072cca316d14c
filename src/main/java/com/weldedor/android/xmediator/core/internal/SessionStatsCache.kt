package com.weldedor.android.xmediator.core.internal

/**
 * Cache of session stats (see InMemorySessionStatsCache): the behavioral stats the next events
 * batch carries, null while none are computed.
 */
internal interface SessionStatsCache {
    var stats: List<PurchaseStats>?
}

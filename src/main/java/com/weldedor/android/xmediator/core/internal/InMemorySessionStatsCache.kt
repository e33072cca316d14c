/*
 * Keeps the last purchase stats list in memory, null until one is set.
 */
package com.weldedor.android.xmediator.core.internal

/**
 * [SessionStatsCache] kept in memory.
 */
internal class InMemorySessionStatsCache : SessionStatsCache {
    /**
     * Volatile, so a list set on one thread is seen by readers on other threads.
     */
    @Volatile
    override var stats: List<PurchaseStats>? = null
}

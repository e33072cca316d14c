/*
 * Buffers recent log calls in memory, keeping at most capacity entries with the oldest dropped
 * first, until clear hands them all back and empties the buffer.
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.weldedor.android.xmediator.core.internal.Clock
import com.weldedor.android.xmediator.core.internal.SystemClock2

class CacheLogger(
    capacity: Int = 50,
    private val timeProvider: Clock = SystemClock2()
) {
    val cache = LruList<CachedLog>(capacity)

    fun log(category: Category, level: Level, message: () -> String) {
        // The message lambda is stored unevaluated; only the timestamp is taken at call time.
        cache.add(CachedLog(timeProvider.now(), category, level, message))
    }

    fun clear(): List<CachedLog> {
        val list = cache.toList()
        cache.clear()
        return list
    }
}

package com.drabenex.xmediator.core.utils.logging.service

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level

/**
 * Used when init failed: every log is dropped without building its message.
 */
class DisabledLoggerService : LoggerService {

    override suspend fun init() {
        // Nothing to do
    }

    override fun clear() {
        // Nothing is kept
    }

    override fun log(timestamp: Long?, category: Category, verbosity: Level, message: () -> String) {
        // Dropped
    }
}

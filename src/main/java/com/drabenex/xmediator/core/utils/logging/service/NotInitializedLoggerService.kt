package com.drabenex.xmediator.core.utils.logging.service

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.loggers.CacheLogger

/**
 * Intermediary implementation of the logger until init is called; keeps the logs in a cache
 */
class NotInitializedLoggerService(val cacheLogger: CacheLogger = CacheLogger()) : LoggerService {

    /**
     * Nothing needs setting up because entries are only held in the cache.
     */
    override suspend fun init() {
        // Nothing to do
    }

    override fun clear() {
        cacheLogger.clear()
    }

    /**
     * The timestamp is dropped. The cache keeps only category, verbosity and the unevaluated
     * message lambda.
     */
    override fun log(timestamp: Long?, category: Category, verbosity: Level, message: () -> String) {
        cacheLogger.log(
            category = category,
            level = verbosity,
            message = message
        )
    }
}

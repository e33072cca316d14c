package com.drabenex.xmediator.core.utils.logging.loggers

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level

/**
 * One log kept before the logger service starts; the message is still unbuilt.
 */
class CachedLog(
    val timestamp: Long,
    val category: Category,
    val level: Level,
    val message: () -> String,
)

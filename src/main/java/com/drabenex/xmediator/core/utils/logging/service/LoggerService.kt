package com.drabenex.xmediator.core.utils.logging.service

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level

/**
 * Where XMediatorLogger sends its logs. The message is built only by a service that keeps it.
 */
interface LoggerService {

    suspend fun init()

    fun clear()

    fun log(timestamp: Long?, category: Category, verbosity: Level, message: () -> String)
}

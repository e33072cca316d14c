package com.drabenex.xmediator.core.utils.logging

/**
 * Defines the contract for a logging service within the Core of XMediator.
 */
internal interface Logger {

    /**
     * Suspending, so it can only be called from a coroutine.
     */
    suspend fun init()

    /**
     * Logs a message with a given category and level at a given timestamp.
     *
     * @param timestamp optional timestamp in milliseconds.
     * @param category a custom category for the log message.
     * @param level the [Level] assigned to this logging message. Used for filtering
     * @param message the actual message.
     */
    fun log(timestamp: Long?, category: Category, level: Level, message: String)

    fun cancel()
}

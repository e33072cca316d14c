package com.samsung.android.game.cloudgame.dev.sdk.repack

import android.util.Log

/**
 * The SDK's logger: hands every message with its level to each sink added to it.
 */
class LogHub {
    private val sinks = mutableListOf<LogSink>()

    fun addSink(sink: LogSink) {
        sinks.add(sink)
    }

    fun removeAllSinks() {
        sinks.clear()
    }

    fun debug(message: String) = log(Log.DEBUG, message)

    fun info(message: String) = log(Log.INFO, message)

    fun warn(message: String) = log(Log.WARN, message)

    fun error(message: String) = log(Log.ERROR, message)

    private fun log(priority: Int, message: String) {
        for (sink in sinks) {
            sink.write(priority, message)
        }
    }

    companion object {
        val logger = LogHub()
    }
}

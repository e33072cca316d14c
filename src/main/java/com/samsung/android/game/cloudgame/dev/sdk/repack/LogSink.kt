package com.samsung.android.game.cloudgame.dev.sdk.repack

import android.util.Log

/**
 * Writes the SDK's messages to Android's log.
 */
class LogSink {
    fun write(priority: Int, message: String) {
        Log.println(priority, "CloudDevSdk", message)
    }
}

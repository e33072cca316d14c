package com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure

/**
 * The error as a log line: its class and message.
 */
internal fun Throwable.asLoggerMessage(): String = toString()

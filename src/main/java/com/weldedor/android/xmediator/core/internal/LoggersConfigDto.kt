package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import com.google.gson.annotations.SerializedName

/**
 * The init answer's "loggers" section: the remote and the local logger settings, each absent when
 * that logger is off.
 */
internal data class LoggersConfigDto(
    @SerializedName("remote")
    val remote: RemoteLoggerConfigDto?,
    @SerializedName("local")
    val local: LocalLoggerConfigDto?,
) {
    fun toModel(): LoggersConfiguration = LoggersConfiguration(
        remote = remote?.toRemoteLoggerConfiguration(),
        local = local?.toLocalLoggerConfiguration(),
    )
}

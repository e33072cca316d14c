package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.config.RemoteLoggerConfiguration
import com.google.gson.annotations.SerializedName

/**
 * The remote logger's settings: the log server it sends to.
 */
internal data class RemoteLoggerConfigDto(
    @SerializedName("server")
    val server: ServerConfigDTO,
) {
    fun toRemoteLoggerConfiguration(): RemoteLoggerConfiguration =
        RemoteLoggerConfiguration(server.toServerConfiguration())
}

/*
 * A kotlinx-serializable batch of log entries sent with app and device info.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.serialization.Serializable

@Serializable
data class LogRequestDTO(
    val app: LogAppInfoDto,
    val device: LogDeviceDto,
    val logs: List<LogEntryDTO>
)

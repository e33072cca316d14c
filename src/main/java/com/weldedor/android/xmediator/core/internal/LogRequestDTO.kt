/*
 * A kotlinx-serializable batch of log entries sent with app and device info.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class LogRequestDTO(
    val app: AppInfoLogDTO,
    val device: DeviceInfoLogDTO,
    val logs: List<LogEntryDTO>
)

package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * One log line of a logs batch; only the user id may be missing.
 */
@Serializable
internal data class LogEntryDTO(
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("level") val level: String,
    @SerializedName("category") val category: String,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("message") val message: String,
)

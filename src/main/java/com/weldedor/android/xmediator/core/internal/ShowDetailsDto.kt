/*
 * Holds show timing, forced-close, error and creative-type values under the snake_case keys that
 * Gson reads from SerializedName; only time_to_show is non-nullable.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class ShowDetailsDto(
    @SerializedName("close_forced") private val closeForced: Boolean?,
    @SerializedName("show_delay") private val showDelay: Long?,
    @SerializedName("time_to_show") private val timeToShow: Long,
    @SerializedName("time_to_close") private val timeToClose: Long?,
    @SerializedName("error") private val error: String?,
    @SerializedName("crt") private val creativeType: String?
)

/*
 * One cached instance of CacheStateDTO's "i" list, with the fields CacheStateMapper passes: id,
 * name, type, status and timestamp.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class CacheInstanceDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("status") val status: String,
    @SerializedName("timestamp") val timestamp: Long,
)

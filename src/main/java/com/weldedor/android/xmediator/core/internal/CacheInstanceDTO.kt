/*
 * Serialized cached instance: id, partner, eCPM, priority and optional placement id under short
 * keys.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class CacheInstanceDTO(
    @field:SerializedName("i") val id: String,
    @field:SerializedName("p") val partner: String,
    @field:SerializedName("c") val ecpm: Double,
    @field:SerializedName("pr") val priority: Int,
    @field:SerializedName("pid") val placementId: String?,
)

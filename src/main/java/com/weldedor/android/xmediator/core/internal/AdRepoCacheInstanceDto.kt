/*
 * Gson-mapped cache entry in which short JSON keys such as "p" and "pr" map to the partner and
 * priority properties.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class AdRepoCacheInstanceDto(
    @SerializedName("id") val id: String,
    @SerializedName("p") val partner: String,
    @SerializedName("ecpm") val ecpm: Double,
    @SerializedName("pr") val priority: Int,
    @SerializedName("pid") val placement: String
)

/*
 * Gson-mapped prebid entry with a required id and params map, plus an instance id, type, eCPM,
 * latency and error text, any of which may be null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class PrebidDto(
    @SerializedName("id") val id: String,
    @SerializedName("instance_id") val instanceId: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("ecpm") val ecpm: Float?,
    @SerializedName("params") val params: Map<String, Any?>,
    @SerializedName("latency") val latency: Long?,
    @SerializedName("error") val error: String?,
) {
    /**
     * Lists every field under the label PrebidDTO.
     */
    override fun toString(): String =
        "PrebidDTO(id=$id, instanceId=$instanceId, type=$type, ecpm=$ecpm, params=$params, latency=$latency, error=$error)"
}

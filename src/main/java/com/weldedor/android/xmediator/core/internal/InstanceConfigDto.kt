package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * One format's entry of the init answer's instance caching settings ("sbic").
 */
internal data class InstanceConfigDto(
    @SerializedName("capacity") private val capacity: Int,
) {
    fun toInstanceConfig() = InstanceConfig(capacity)
}

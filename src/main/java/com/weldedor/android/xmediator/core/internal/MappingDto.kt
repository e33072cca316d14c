package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * One mediation's entry of the init answer's "mappings": its name and the display name of each of
 * its networks.
 */
internal data class MappingDto(
    @SerializedName("name") private val name: String,
    @SerializedName("networks") private val networks: Map<String, String>?,
) {
    fun toModel() = MediationNetworkMapping(name, networks ?: emptyMap())
}

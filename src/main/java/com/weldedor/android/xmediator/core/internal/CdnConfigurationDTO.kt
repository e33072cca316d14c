/*
 * Gson-mapped CDN configuration holding a time-to-live, an optional init response, and waterfall
 * responses keyed by string. Each value is exposed only through a getter.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class CdnConfigurationDTO(
    @SerializedName("ttl")
    private val ttl: Long,
    @SerializedName("init")
    private val init: InitResponseDTO?,
    @SerializedName("request")
    private val request: Map<String, WaterfallResponseDTO>
) {

  fun getInit(): InitResponseDTO? {
    return init
  }

  fun getRequest(): Map<String, WaterfallResponseDTO> {
    return request
  }

  fun getTtl(): Long {
    return ttl
  }
}

/*
 * Gson-mapped pair of cache states, each of which may be null, read from the JSON keys sbic and
 * ar, with a toString that names both.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class CachesStateDto(
    @SerializedName("sbic") val instanceCaching: CacheStateDTO?,
    @SerializedName("ar") val adRepository: CacheStateDTO?,
) {
    override fun toString(): String = "CachesStateDTO(instanceCaching=$instanceCaching, adRepository=$adRepository)"
}

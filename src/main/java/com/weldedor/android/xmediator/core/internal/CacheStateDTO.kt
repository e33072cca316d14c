package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * DTO representing the cache state.
 *
 * @property size Cache size ("s")
 * @property instances Cached instance entries ("i")
 */
internal data class CacheStateDTO(
    @SerializedName("s")
    private val size: Int,
    @SerializedName("i")
    private val instances: List<CacheInstanceDto>
)

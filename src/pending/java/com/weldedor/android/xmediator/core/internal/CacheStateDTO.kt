package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * DTO representing the cache state.
 *
 * @property size Cache size ("s")
 * @property instances Cached instance entries ("i")
 */
internal data class CacheStateDTO(
    @JsonKey("s")
    private val size: Int,
    @JsonKey("i")
    private val instances: List<CacheInstanceDto>
)

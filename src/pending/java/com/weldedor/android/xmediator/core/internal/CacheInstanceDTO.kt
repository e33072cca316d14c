/*
 * Serialized cached instance: id, partner, eCPM, priority and optional placement id under short
 * keys.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class CacheInstanceDTO(
    @field:JsonKey("i") val id: String,
    @field:JsonKey("p") val partner: String,
    @field:JsonKey("c") val ecpm: Double,
    @field:JsonKey("pr") val priority: Int,
    @field:JsonKey("pid") val placementId: String?,
)

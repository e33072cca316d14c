/*
 * Wraps the cached ad repository instances under the JSON key i.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdRepoCacheDto(
    @JsonKey("i")
    val instances: List<AdRepoCacheInstanceDto>,
)

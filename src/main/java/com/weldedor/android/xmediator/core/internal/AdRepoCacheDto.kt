/*
 * Wraps the cached ad repository instances under the JSON key i.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class AdRepoCacheDto(
    @SerializedName("i")
    val instances: List<AdRepoCacheInstanceDto>,
)

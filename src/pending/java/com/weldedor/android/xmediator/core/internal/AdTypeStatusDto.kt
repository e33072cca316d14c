/*
 * Holds a single counter, serialized under the JSON key "co".
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

internal data class AdTypeStatusDto(
    @JsonKey("co") val counter: Int
)

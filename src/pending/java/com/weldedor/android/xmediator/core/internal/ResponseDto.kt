/*
 * Carries one string mapped to the JSON key x3m-response.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

class ResponseDto(
    @JsonKey("x3m-response") val response: String,
)

/*
 * Carries one string mapped to the JSON key x3m-response.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

class ResponseDto(
    @SerializedName("x3m-response") val response: String,
)

package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * Body of the ping answer; a healthy host answers with status "pong".
 */
data class PingBody(
    @SerializedName("status")
    val status: String?,
)

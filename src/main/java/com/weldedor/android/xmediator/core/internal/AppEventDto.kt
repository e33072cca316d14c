package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object of an app event
 */
internal data class AppEventDto(
    /**
     * Name of the app event
     */
    @field:SerializedName("name")
    val customName: String,

    /**
     * Properties of the app event
     */
    @field:SerializedName("properties")
    val properties: Map<String, Any?>?,

    @field:SerializedName("custom")
    val custom: Boolean?,
)

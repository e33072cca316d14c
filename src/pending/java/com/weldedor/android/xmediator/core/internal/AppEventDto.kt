package com.weldedor.android.xmediator.core.internal

import unnamed.JsonKey

/**
 * Data Transfer Object of an app event
 */
internal data class AppEventDto(
    /**
     * Name of the app event
     */
    @field:JsonKey("name")
    val customName: String,

    /**
     * Properties of the app event
     */
    @field:JsonKey("properties")
    val properties: Map<String, Any?>?,

    @field:JsonKey("custom")
    val custom: Boolean?,
)

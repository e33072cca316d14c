/*
 * Carries a cached waterfall's id, its instance configurations and optional timing and notify
 * settings. Each field is tied to a serialized key through SerializedName, and the nullable fields
 * may be absent.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality and copy cover all seven fields, including the untyped
 * notifyParams map.
 */
internal data class CachedWaterfallDTO(
    @SerializedName("waterfall_id") val waterfallId: String,
    @SerializedName("auto_refresh") val autoRefresh: Long?,
    @SerializedName("auto_load_delay") val autoloadDelay: Long?,
    @SerializedName("confidence_threshold") val confidenceThreshold: Long?,
    @SerializedName("confidence_timeout") val confidenceTimeout: Long?,
    @SerializedName("instances") val instances: List<WaterfallAdapterConfigurationDto>,
    @SerializedName("notify_params") val notifyParams: Map<String, Any>?,
)

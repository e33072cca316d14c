/*
 * Immutable holder for a waterfall response, with each property annotated by cb6 carrying a
 * snake_case key. Only the waterfall id and the instance list are non-null; every other property
 * may be absent.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class WaterfallResponseDTO(
    @SerializedName("waterfall_id") val waterfallId: String,
    @SerializedName("auto_refresh") val autoRefresh: Long?,
    @SerializedName("auto_load_delay") val autoLoadDelay: Long?,
    @SerializedName("confidence") val confidence: ConfidenceDTO?,
    @SerializedName("instances") val instances: List<WaterfallAdapterConfigurationDto>,
    @SerializedName("notify_params") val notifyParams: Map<String, Any>?,
    @SerializedName("next_phase") val nextPhase: PhaseDto?,
    @SerializedName("sbic") val serverBidsInstanceCaching: Boolean?,
    @SerializedName("cache_reason") val cacheReason: String?,
    @SerializedName("extra_time") val extraTime: Long?,
    @SerializedName("context") val userContext: UserContextDto?,
)

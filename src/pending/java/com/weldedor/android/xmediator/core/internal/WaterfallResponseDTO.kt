/*
 * Immutable holder for a waterfall response, with each property annotated by cb6 carrying a
 * snake_case key. Only the waterfall id and the instance list are non-null; every other property
 * may be absent.
 */
package com.weldedor.android.xmediator.core.internal

import unnamed.cb6

internal data class WaterfallResponseDTO(
    @cb6("waterfall_id") val waterfallId: String,
    @cb6("auto_refresh") val autoRefresh: Long?,
    @cb6("auto_load_delay") val autoloadDelay: Long?,
    @cb6("confidence") val confidence: ConfidenceDTO?,
    @cb6("instances") val instances: List<InstanceDTO>,
    @cb6("notify_params") val notifyParams: Map<String, Any>?,
    @cb6("next_phase") val nextPhase: NextPhaseDTO?,
    @cb6("sbic") val serverBidsInstanceCaching: Boolean?,
    @cb6("cache_reason") val cacheReason: String?,
    @cb6("extra_time") val resolutionExtraTime: Long?,
    @cb6("context") val userContext: UserContextDTO?,
)

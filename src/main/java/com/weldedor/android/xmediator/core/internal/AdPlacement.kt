package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The outcome of one waterfall load for a placement: the request's id, the placement and its ad
 * type, the id of the ad's lifecycle, the result of each instance tried, in the order they were
 * tried, the extras the backend sent with the waterfall and how a banner it fills refreshes. A
 * filled instance is an [AdInstance]; the others tell why they did not.
 */
internal data class AdPlacement(
    val requestId: String,
    val placementId: String,
    val adType: AdType,
    val lifecycleId: String,
    val instances: List<InstanceOutcome>,
    val extras: Map<String, Any> = emptyMap(),
    val autorefreshConfiguration: AutorefreshConfiguration = AutorefreshConfiguration(),
) {
    /**
     * The instance that filled, or null when none did.
     */
    fun currentInstance(): AdInstance? = instances.filterIsInstance<AdInstance>().firstOrNull()

    /**
     * This result with the filled instance updated by what its network reported with the
     * impression; unchanged without info or without a filled instance.
     */
    fun withImpression(info: AdapterImpressionInfo?): AdPlacement {
        val filled = currentInstance() ?: return this
        if (info == null) return this
        return copy(instances = instances.map { if (it === filled) filled.withImpressionInfo(info) else it })
    }
}

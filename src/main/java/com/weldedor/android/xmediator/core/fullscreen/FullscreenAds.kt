package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.PlacementResolver

/**
 * The placements of one fullscreen format, each kept loaded by its own AutoLoadingFullscreen,
 * which is made on the placement's first load.
 */
internal class FullscreenAds<T>(
    private val autoLoadingAdFactory: AutoLoadingAdFactory<T>,
    private val cappingProvider: PlacementResolver,
) {
    private val placements = LinkedHashMap<String, AutoLoadingFullscreen<T>>()

    fun load(placementId: String) {
        placements.getOrPut(placementId) { autoLoadingAdFactory.create(placementId) }.load()
    }

    fun isReady(): Boolean = placements.values.any { it.isReady }

    fun isReady(placementId: String): Boolean = placements[placementId]?.isReady == true

    /**
     * Shows the ready placement with the highest ecpm and returns its id, or null when none is
     * ready.
     */
    fun show(activity: Activity, adSpace: String?): String? {
        val best = placements.entries.filter { it.value.isReady }.maxByOrNull { it.value.ecpm } ?: return null
        best.value.show(activity, adSpace)
        return best.key
    }

    /**
     * Returns false when the placement was never loaded.
     */
    fun show(placementId: String, activity: Activity, adSpace: String?): Boolean {
        val placement = placements[placementId] ?: return false
        placement.show(activity, adSpace)
        return true
    }

    fun isAdSpaceCapped(adType: AdType, adSpace: String): Boolean =
        cappingProvider.resolve(adType, adSpace).ruleIds.isNotEmpty()
}

package com.weldedor.android.xmediator.core.internal

/**
 * Waterfall answers kept per placement for when the backend can't be asked (see WaterfallCache).
 */
internal interface CacheContract {

    suspend fun saveWaterfall(placementId: String, waterfall: WaterfallResponseDTO)

    suspend fun loadWaterfall(placementId: String): WaterfallResponseDTO?

    suspend fun clearAll()

    suspend fun pruneCache(retainedPlacementIds: Set<String>)
}

/**
 * The placement settings a waterfall cache reads: the ids whose instances are not cached.
 */
internal interface PlacementSettings {
    fun getDisabledPlacements(): Set<String>
}

/**
 * The placement settings of the waterfall cache: nothing in it disables a placement, so
 * every instance is cached.
 */
internal object AllPlacementsEnabled : PlacementSettings {
    override fun getDisabledPlacements(): Set<String> = emptySet()
}

package com.weldedor.android.xmediator.core.internal

/**
 * [AsyncResolver] while capping is on: the capping manager over the impressions.
 */
internal class DefaultCappingService(
    private val cappingManager: CappingManager,
    private val cappingTimeProvider: CappingTimeProvider,
    private val impressionsRepository: SegmentationStore,
) : AsyncResolver {

    /**
     * Puts the capping settings in force: the impressions store trims and records by the request's
     * impression settings, the rules engine checks the request's rules, and the capping manager
     * counts their metrics.
     */
    override suspend fun resolve(request: ResolveRequest) {
        impressionsRepository.applyRecord(request.impressionRecord)
        DefaultConfig.defaultConfig = request
        cappingManager.loadAllBids()
    }
}

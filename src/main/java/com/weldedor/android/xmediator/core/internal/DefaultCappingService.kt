package com.weldedor.android.xmediator.core.internal

/**
 * [CappingService] while capping is on: the capping manager over the impressions.
 */
internal class DefaultCappingService(
    private val cappingManager: CappingManager,
    private val cappingTimeProvider: CappingTimeProvider,
    private val impressionsRepository: SegmentationStore,
) : CappingService

package com.weldedor.android.xmediator.core.internal

/**
 * Counts impressions in the impressions repository.
 */
internal class ImpressionsCounter(
    private val impressionsRepository: SegmentationStore,
)

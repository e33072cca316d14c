package com.weldedor.android.xmediator.core.internal

/**
 * The user's segment, from the segmentation data source.
 */
internal class UserSegmentation(internal val segmentationDataSource: SegmentationDataSource, internal val metrics: AdRepositoryMetrics)

package com.weldedor.android.xmediator.core.internal

/**
 * Source of the user's segmentation data.
 */
internal interface SegmentationDataSource

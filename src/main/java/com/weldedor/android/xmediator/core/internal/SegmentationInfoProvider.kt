package com.weldedor.android.xmediator.core.internal

/**
 * Segmentation info for events, from the user segmentation.
 */
internal class SegmentationInfoProvider(internal val userSegmentation: UserSegmentation)

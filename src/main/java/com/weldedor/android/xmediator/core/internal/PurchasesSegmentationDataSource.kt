package com.weldedor.android.xmediator.core.internal

/**
 * Segmentation data taken from the purchases tracker.
 */
internal class PurchasesSegmentationDataSource(internal val purchasesTracker: PurchasesTracker) : SegmentationDataSource

package com.weldedor.android.xmediator.core.internal

/**
 * Tracks purchases for segmentation.
 */
internal interface PurchasesTracker

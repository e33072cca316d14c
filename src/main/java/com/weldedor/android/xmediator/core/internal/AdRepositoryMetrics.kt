package com.weldedor.android.xmediator.core.internal

/**
 * Metrics of the ad repository; a default and a no-op implementation are chosen by toggle.
 */
internal interface AdRepositoryMetrics

package com.weldedor.android.xmediator.core.internal

/**
 * Metrics of the ad repository; a default and a no-op implementation are chosen by toggle. They are
 * given the ad repository config of the init answer.
 */
internal interface AdRepositoryMetrics : WaterfallStore

package com.weldedor.android.xmediator.core.internal

/**
 * Metrics of the ad repository; a default and a no-op implementation are chosen by toggle. They are
 * given the ad repository config of the init answer, make the tracker each ad format's cache and
 * filler report to, and give a snapshot of what was tracked.
 */
internal interface AdRepositoryMetrics : WaterfallStore, AdFactoryProvider, MetricsSnapshotProvider

package com.weldedor.android.xmediator.core.internal

/**
 * [AdRepositoryMetrics] while the ad repository metrics are on.
 */
internal class DefaultAdRepositoryMetrics : AdRepositoryMetrics
